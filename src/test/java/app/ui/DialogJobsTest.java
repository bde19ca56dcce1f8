/*
 * Robolectric tests for dialogs, input widgets, the file chooser, deferred focus tasks and UI
 * helpers, each driving real views on a plain Activity created fresh in setUp. Posted UI work only
 * runs when the main looper is idled or its clock advanced, so most assertions come after an idle
 * call or a timed idleFor. Several tests write process-wide state such as Prefs,
 * ListConfigHolder.current, AppConfig.current and folders under external storage; the list and
 * site configs are put back right after use so later tests start clean.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Process;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.github.catvod.utils.Prefs;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tornerix.android.gc.R;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ServerTest;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import com.bumptech.glide.*;
import com.google.android.material.carousel.CarouselLayoutManager;
import app.holder.DeferredTask;
import config.SiteConfig;
import ui.ViewBindingHolder;

import java.io.File;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;

import app.ui.binding.MenuBinding;
import app.ui.binding.UiHelper;
import clock.ClockUpdater;
import dialog.EditDialog;
import dialog.FormDialog;
import dialog.TextDialog;
import dropdown.DropdownHolder;
import picker.FilePicker;
import support.AppUtil;
import task.TaskHolder;
import text.TextPatterns;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest extends ServerTest {
    /**
     * Read-storage permission name, granted to the application or passed in permission results to
     * decide whether the chooser may list files.
     */
    private static final String STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    private Activity activity;
    /**
     * Base directory the chooser tests create folders in and expect the chooser to open at.
     */
    private final File root = Environment.getExternalStorageDirectory();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Runs every task already due on the main looper without advancing its clock; delayed work
     * needs idleFor instead.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void doneSubmitsEditFormAndTextDialogs() {
        List<String> got = new ArrayList<>();
        // The three dialog types share the EditDialog binding and callback, so one loop checks all
        // of them with the same steps.
        for (EditDialog dialog : new EditDialog[]{new EditDialog(activity, got::add), new FormDialog(activity, got::add), new TextDialog(activity, got::add)}) {
            dialog.show();
            dialog.binding.text.setText("t");
            // Action 5 (IME_ACTION_NEXT) must neither submit nor close; if it submitted, got would
            // end with more than three entries.
            dialog.binding.text.onEditorAction(5);
            assertTrue(dialog.dialog.isShowing());
            // Action 6 (IME_ACTION_DONE) hands the text to the callback and dismisses the dialog.
            dialog.binding.text.onEditorAction(6);
            assertFalse(dialog.dialog.isShowing());
        }
        assertEquals(List.of("t", "t", "t"), got);
    }

    @Test
    public void endIconsClearMaskAndClick() {
        TextInputLayout layout = new TextInputLayout(activity, null);
        EditText edit = new TextInputEditText(activity, null);
        layout.addView(edit);
        // The same icon view is kept across mode changes, so it is fetched once before any mode is
        // set.
        View icon = layout.endIconView;
        edit.setText("abc");
        // Mode 2 is the clear-text icon: a click empties the field, and with no text left the icon
        // hides.
        layout.setEndIconMode(2);
        idle();
        icon.performClick();
        assertEquals("", edit.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());

        // Mode 1 is the password toggle; each click flips masking while the cursor stays at 3, and
        // the icon is activated while the text is shown.
        layout.setEndIconMode(1);
        edit.setText("secret");
        edit.setSelection(3);
        // The first click masks the text, the second unmasks it.
        for (boolean masked : new boolean[]{true, false}) {
            icon.performClick();
            assertEquals(masked, edit.getTransformationMethod() instanceof PasswordTransformationMethod);
            assertEquals(3, edit.getSelectionEnd());
            assertEquals(!masked, icon.isActivated());
        }

        List<View> clicked = new ArrayList<>();
        // A custom listener replaces the built-in click action and receives the icon view itself.
        layout.setEndIconOnClickListener(clicked::add);
        icon.performClick();
        assertEquals(List.of(icon), clicked);
    }

    @Test
    public void chooserLaysOutNavigatesAndCloses() throws Exception {
        // Without this grant the chooser loads nothing, as the next test shows.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        File sub = new File(root, "sub");
        // mkdirs creates both root/sub and root/sub/x, giving one folder to enter and one entry
        // inside it.
        new File(sub, "x").mkdirs();
        FileCallbackHolder holder = new FilePicker(activity, 0).show();
        // Layout and the first listing are posted, so 100 ms of looper time passes before the
        // views are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup row = (ViewGroup) holder.thirdView.getParent();
        // Expected row: a Space with weight 1 first, which takes the free width and pushes the
        // buttons to the end, with the third view last.
        assertEquals(3, row.getChildCount());
        assertTrue(row.getChildAt(0) instanceof Space);
        assertEquals(1, ((LinearLayout.LayoutParams) row.getChildAt(0).getLayoutParams()).weight, 0);
        assertSame(holder.thirdView, row.getChildAt(2));
        assertEquals(R.drawable.file_button, shadowOf(holder.secondView.getBackground()).getCreatedFromResId());
        assertEquals(root.getPath(), holder.bottomView.getText().toString());
        assertTrue(holder.contentView.getHeight() > 0);
        // The bottom path label sits below the content by a top margin equal to the content
        // height, which must be non-zero after layout.
        assertEquals(holder.contentView.getHeight(), ((ViewGroup.MarginLayoutParams) holder.bottomView.getLayoutParams()).topMargin);

        int at = holder.files.indexOf(sub);
        // Entering a folder lists a '..' entry first, then the folder's children.
        holder.menu.performItemClick(null, at, 0);
        assertEquals(List.of(new File(sub, ".."), new File(sub, "x")), holder.files);
        // Position 0 is '..'; going up shows root again and, once the posted work runs, selects
        // the folder that was just left.
        holder.menu.performItemClick(null, 0, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(root, holder.file);
        assertEquals(at, holder.menu.getSelectedItemPosition());

        // Back at the root closes the dialog rather than moving further up.
        holder.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(root, holder.file);
        assertFalse(holder.dialog.isShowing());
    }

    @Test
    public void permissionListWithoutStorageLoadsNothing() {
        // This folder exists but must not show up, since storage is not granted in this test.
        new File(root, "f").mkdirs();
        FileCallbackHolder holder = new FilePicker(activity, 0).show();
        idle();
        assertTrue(holder.files.isEmpty());
        StoragePermissionHandler handler = new StoragePermissionHandler(holder);
        // A result that lacks the storage permission leaves the list empty.
        handler.onStoragePermissionResult(new String[]{"android.permission.CAMERA"});
        assertTrue(holder.files.isEmpty());
        File pending = new File(root, "p");
        holder.pending.add(pending);
        // Once storage appears anywhere in the granted array the list is filled from pending, not
        // by rescanning root, so 'f' is absent.
        handler.onStoragePermissionResult(new String[]{"android.permission.CAMERA", STORAGE});
        assertEquals(List.of(pending), holder.files);
    }

    @Test
    public void deferredPositionsClockNoticeAndSteps() throws Exception {
        // Saved positions the deferred task reads; kind 0 is expected to use the first value and
        // kind 3 the second.
        Prefs.save(2, "position_default");
        Prefs.save(3, "position_other");
        for (int kind : new int[]{0, 2, 3}) {
            MenuBinding menu = MenuBinding.inflate(activity.getLayoutInflater());
            // Focus starts on row 1 so that a move to any other row shows up.
            filled(menu.recyclerView).getChildAt(1).requestFocus();
            new TaskHolder(activity, menu, kind).show();
            idle();
            // Kind 0 lands on 2, kind 2 on the top row 0, and kind 3 on 3.
            assertEquals(kind == 0 ? 2 : kind == 2 ? 0 : 3, focused(menu.recyclerView));
        }

        TextView clock = new TextView(activity), other = new TextView(activity);
        // The null third argument must be tolerated; both text views receive the formatted time.
        new ClockUpdater("yyyy", clock, null, other).start();
        idle();
        // Clearing the text shows that the next tick rewrites it within one second.
        clock.setText("");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(String.valueOf(java.time.Year.now().getValue()), clock.getText().toString());
        assertEquals(clock.getText().toString(), other.getText().toString());

        // Everything from the first discontinuity marker through the second, the ad line included,
        // is dropped: a, marker, ad, marker, b becomes a, b.
        assertEquals("a\nb", TextPatterns.removeAds("a\n#EXT-X-DISCONTINUITY\nad\n#EXT-X-DISCONTINUITY\nb"));
        idle();
        // The number of removed blocks, 1, is reported in a toast that is posted to the main
        // looper.
        assertEquals(activity.getString(R.string.remove_ads_num, "1"), ShadowToast.getTextOfLatestToast());

        AutoCompleteTextView field = new AutoCompleteTextView(activity);
        activity.setContentView(field);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a"}));
        View icon = new View(activity);
        new DropdownHolder(field, icon);
        // Clicking the icon opens the dropdown and activates the icon; dismissing the dropdown
        // deactivates it again.
        icon.performClick();
        idle();
        assertTrue(icon.isActivated());
        field.dismissDropDown();
        idle();
        assertFalse(icon.isActivated());

        SideSheetBehavior sheet = new SideSheetBehavior();
        // The state set here must still hold after the posted work runs.
        sheet.setState(3);
        idle();
        assertEquals(3, sheet.state);

        CompletableFuture<Integer> priority = new CompletableFuture<>();
        App.execute(() -> priority.complete(Process.getThreadPriority(Process.myTid())));
        // Worker tasks run at priority 10, the background thread priority; the future is read with
        // a timeout so a stuck worker fails the test instead of hanging it.
        assertEquals(10, (int) priority.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void deferredScrollsToSelectionAndRelaysCarousel() {
        CustomRecyclerView list = filled(new CustomRecyclerView(activity, null));
        // Process-wide list config; it is cleared right after the task so other tests do not see
        // these items.
        ListConfig listConfig = ListConfigHolder.current;
        listConfig.items.addAll(List.of("a", "b", "c"));
        listConfig.selected = "c";
        // Kind 1 focuses the selected item, and 'c' is at index 2.
        new TaskHolder(activity, new ViewBindingHolder(list, list), 1).show();
        idle();
        listConfig.items.clear();
        listConfig.selected = null;
        assertEquals(2, focused(list));

        SiteConfig old = AppConfig.current;
        // The home key 'b' is the second site, so task 4 focuses index 1; the previous config is
        // put back straight after.
        AppConfig.current = new com.google.gson.Gson().fromJson("{\"sites\":[{\"key\":\"a\"},{\"key\":\"b\"}],\"home\":\"b\"}", SiteConfig.class);
        new DeferredTask(4, new androidx.appcompat.widget.TargetStep(new ui.ViewBindingHolder(list, list), 0)).run();
        AppConfig.current = old;
        assertEquals(1, focused(list));

        CustomRecyclerView wide = new CustomRecyclerView(activity, null);
        activity.setContentView(wide);
        // The carousel manager is attached to a view already in the window so that idling lays it
        // out.
        new CarouselLayoutManager().attach(wide);
        idle();
        int[] layouts = {0};
        // The listener is added after the first layout so only passes caused by the width change
        // are counted.
        wide.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> layouts[0]++);
        wide.getLayoutParams().width = 50;
        wide.requestLayout();
        idle();
        // A single width change leads to exactly two layout passes.
        assertEquals(2, layouts[0]);
    }

    @Test
    public void homeReloadScrollsGridToTop() {
        HomeActivity home = home();
        filled(home.getGridHolder().grid).getChildAt(3).requestFocus();
        // Tapping the title opens a confirmation; its positive button reloads, after which focus
        // returns from item 3 to the first grid item.
        home.findViewById(R.id.title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        idle();
        assertEquals(0, focused(home.getGridHolder().grid));
    }

    @Test
    public void toastProgressAndErrorText() {
        UiHelper.showToast("hi");
        // Resource id 0 must not replace the latest toast, which stays 'hi'.
        UiHelper.showToastResource(0);
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        UiHelper.showProgress(activity);
        // The progress dialog is reached through the notifier target, then checked for showing and
        // dismissed state.
        android.app.Dialog progress = (android.app.Dialog) AppUtil.notifier.target;
        assertTrue(progress.isShowing());
        UiHelper.dismissProgress();
        assertFalse(progress.isShowing());
        String text = activity.getString(R.string.video_sub);
        // formatError appends a newline and the exception message when there is one, and returns
        // the string alone when the message is null.
        assertEquals(text + "\nx", UiHelper.formatError(R.string.video_sub, new RuntimeException("x")));
        assertEquals(text, UiHelper.formatError(R.string.video_sub, new RuntimeException()));
        MenuBinding menu = MenuBinding.inflate(activity.getLayoutInflater());
        // The binding's root and recycler fields must be the inflated views, the recycler found by
        // its id.
        assertSame(menu.root, menu.getRoot());
        assertSame(menu.recyclerView, menu.root.findViewById(R.id.recycler));
    }
}
