/*
 * Bundles unrelated helpers behind one `type` code and two untyped slots, `target` and `extra`,
 * whose meaning is set by the constructor used and the methods called afterwards. The static toast
 * and progress helpers share the instance `AppUtil.notifier`: its `extra` holds the current toast
 * and its `target` holds the current progress dialog. Other instance methods read the slots in
 * their own roles: a future and its failure, a linked queue's head and tail, a servlet entry and
 * record, a markup output buffer and options walked by `enter`/`exit`, an activity or fragment for
 * permissions, bottom-sheet state plus initial padding for insets, or a byte-indexed table for
 * block multiplication. Slots must hold the types a method casts to, or it fails with
 * `ClassCastException`.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RelativePadding;

import binding.TypedBinding;

import builder.DialogBuilder;

import bytes.ByteUtil;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.custom.CustomTypeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import contract.Contract;

import dialog.AppDialog;

import frame.FrameTiming;

import graphics.InsetValues;

import helpers.Helpers;

import hooks.Hook;

import insets.InsetsListener;
import insets.WindowInsetsInfo;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import markup.MarkupElement;
import markup.MarkupNode;
import markup.MarkupText;
import markup.OutputOptions;

import permission.PermissionSets;

import range.Bound;

import request.PermissionRequest;
import request.RequestTask;

import server.ServletEntry;
import server.ServletRecord;

import servlet.InitConfig;
import servlet.ServletEnvironment;

import sheet.SheetInsetsState;

import support.AppUtil;
import support.QueueNode;

import tags.TagInfo;

import text.TextBuilder;

import util.Store;
import util.Strings;

public final class UiHelper implements Contract, InsetsListener, InitConfig, Hook {
    /**
     * Chooses behaviour only where a method switches on it: `getRoot` and `enter`/`exit`;
     * elsewhere the slot contents decide what happens.
     */
    public final int type;
    public Object target;
    public Object extra;

    public UiHelper() {
        type = 18;
        target = new androidx.leanback.widget.IntHolder(1);
        extra = new Store();
    }

    public UiHelper(int id) {
        type = id;
    }

    /**
     * Stores the same record in both slots, so the servlet-name and init-parameter methods can
     * each cast the slot they read.
     */
    public UiHelper(ServletRecord record) {
        type = 13;
        extra = record;
        target = record;
    }

    public UiHelper(Bound target, Bound extra) {
        type = 6;
        // Both bounds must be non-null; a null fails here with `NullPointerException` before any
        // field is set.
        Objects.requireNonNull(target);
        Objects.requireNonNull(extra);
        if (((0.0f <= 0.0f ? 1 : 0) ^ 1) != 0) {
            throw new IllegalArgumentException();
        }
        this.target = target;
        this.extra = extra;
    }

    public UiHelper(FragmentActivity activity) {
        type = 9;
        target = activity;
    }

    public UiHelper(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    public UiHelper(Object b, Object a, int type, int marker) {
        this.type = type;
        extra = b;
        target = a;
    }

    /**
     * Prepares the options once, before any node is written; instances built here use the default
     * serialising branch of `enter`/`exit`, since the type is not 15.
     */
    public UiHelper(StringBuilder builder, OutputOptions options) {
        type = 16;
        target = builder;
        this.extra = options;
        options.prepare();
    }

    public static void showToast(String text) {
        UiHelper tips = AppUtil.notifier;
        Toast previous = (Toast) tips.extra;
        // Cancelling the toast still stored on the shared notifier keeps toasts from queuing
        // behind each other; a null or empty `text` only cancels and shows nothing new.
        if (previous != null) {
            previous.cancel();
        }
        if (!TextUtils.isEmpty(text)) {
            // The suffix is appended unless the text already contains it or the app hides it
            text = TextBuilder.of(text).append(text.contains(Strings.decode("")) || App.instance.hideHint ? "" : Strings.decode("")).toString();
            Toast toast = Toast.makeText(App.instance, text, Toast.LENGTH_LONG);
            // Kept on the notifier so the next call can cancel this toast.
            tips.extra = toast;
            toast.show();
        }
    }

    public static void showProgress(Context context) {
        // Any dialog already shown is dismissed first, because the notifier holds only one dialog
        // reference and would otherwise lose track of it.
        dismissProgress();
        UiHelper tips = AppUtil.notifier;
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_progress, null, false);
        Objects.requireNonNull(rootView, "rootView");
        // The inflated layout's root must itself be a `ProgressBar`; the cast fails otherwise.
        TypedBinding b = new TypedBinding(14, (ProgressBar) rootView);
        Dialog dialog = new DialogBuilder(context).setView((ProgressBar) b.value).create();
        tips.target = dialog;
        // A transparent window background leaves only the spinner visible, with no dialog frame
        // around it.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((AppDialog) tips.target).show();
    }

    /**
     * Any failure while dismissing, such as a dialog whose window is already gone, is swallowed so
     * callers can dismiss unconditionally. The reference stays in `target` afterwards.
     */
    public static void dismissProgress() {
        UiHelper tips = AppUtil.notifier;
        try {
            if (null != tips.target) {
                ((AppDialog) tips.target).dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public static void showToastResource(int id) {
        // Id 0 is treated as "no message" and shows nothing.
        if (0 != id) {
            showToast(AppUtil.getString(id));
        }
    }

    public static String formatError(int id, Throwable t) {
        // An empty or null message yields just the resource string; otherwise the message goes on
        // its own line, e.g. the string plus "\ntimeout".
        if (TextUtils.isEmpty(t.getMessage())) {
            return AppUtil.getString(id);
        } else {
            return AppUtil.getString(id) + "\n" + t.getMessage();
        }
    }

    public final void configureTiming() {
        FrameTiming timing = (FrameTiming) this.extra;
        // Worked through: 16 × 2.5 truncates to 40, max(33, 40) gives minInterval 40, then 40 ×
        // 2.5 gives maxInterval 100; frameInterval becomes max(16, 15) = 16. The runnable in
        // `target` runs only after these are set.
        timing.maxInterval = (long) ((timing.minInterval = Math.max(33L, (long) (16L * 2.5F))) * 2.5F);
        timing.frameInterval = Math.max(16L, 15L);
        ((Runnable) this.target).run();
    }

    @Override
    public final String getInitParameter(String str) {
        HashMap map = ((ServletEntry) target).initParams;
        // A missing parameter map is treated as empty, so every lookup returns null.
        return map == null ? null : (String) map.get(str);
    }

    @Override
    public final Enumeration getInitParameterNames() {
        HashMap map = ((ServletEntry) target).initParams;
        // With no map the enumeration is empty rather than null.
        return Collections.enumeration(map == null ? Collections.EMPTY_LIST : map.keySet());
    }

    @Override
    public final View getRoot() {
        // Type 0 expects an image view, type 1 the custom view, and every other type a scroll view
        // in `target`.
        switch (type) {
            case 0:
                return (ImageView) target;
            case 1:
                return (CustomTypeView) target;
            default:
                return (NestedScrollView) target;
        }
    }

    @Override
    public final ServletEnvironment getServletContext() {
        return ((ServletEntry) target).handler.servletContext;
    }

    @Override
    public final String getServletName() {
        return ((ServletRecord) extra).name;
    }

    public final Object getResult() {
        Object future = this.target;
        if (future != null) {
            try {
                // Blocks until the future completes. An interrupt or execution failure is stored
                // in `extra` and yields null, which `isSuccessful` later reads. Cancellation is
                // not caught and propagates to the caller.
                return ((Future) future).get();
            } catch (InterruptedException | ExecutionException e) {
                this.extra = e;
                return null;
            }
        }
        return null;
    }

    // Table-driven multiplication of a 16-byte block, written back in place
    public final void multiply(byte[] block) {
        // The last byte selects the starting 128-bit value, split as `high` and `low`; the table
        // in `extra` needs a two-long row for each of the 256 byte values.
        long[] row = ((long[][]) this.extra)[block[15] & 0xff];
        long high = row[0];
        long low = row[1];
        // Each earlier byte shifts the 128-bit value right by 8 bits and XORs in that byte's table
        // row. The 8 bits pushed out of `low` (`carry`) are folded back into `high` at shifts of
        // 0, 1, 2 and 7. `block` must hold at least 16 bytes.
        for (int index = 14; index >= 0; index--) {
            long[] entry = ((long[][]) this.extra)[block[index] & 0xff];
            long carry = low << 56;
            low = (low >>> 8 | high << 56) ^ entry[1];
            high = high >>> 8 ^ entry[0] ^ carry ^ carry >>> 1 ^ carry >>> 2 ^ carry >>> 7;
        }
        // The result overwrites the input: `high` goes to bytes 0–7 and `low` to bytes 8–15.
        ByteUtil.writeLong(block, 0, high);
        ByteUtil.writeLong(block, 8, low);
    }

    public final boolean isSuccessful() {
        // A failure already recorded by `getResult` or a previous call short-circuits to false
        // without touching the future again.
        if (((Throwable) this.extra) != null) {
            return false;
        }
        try {
            ((Future) this.target).get();
            return true;
        } catch (CancellationException unused) {
            return false;
        } catch (Exception e) {
            this.extra = e;
            return false;
        }
    }

    // target holds the head of the queue, extra its tail
    public final synchronized void enqueue(QueueNode node) {
        // An empty queue must have both head and tail null; a head without a tail means the pair
        // is inconsistent.
        QueueNode tail = (QueueNode) this.extra;
        if (tail != null) {
            tail.next = node;
            this.extra = node;
        } else {
            if (this.target != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.extra = node;
            this.target = node;
        }
        // Wakes threads blocked in `awaitPoll` so they can take the new node.
        notifyAll();
    }

    public final synchronized QueueNode awaitPoll() throws InterruptedException {
        // Waits at most one second and only once. After a timeout or an early wakeup with nothing
        // queued, `poll` returns null, so callers must handle null.
        if (this.target == null) {
            wait(1000);
        }
        return poll();
    }

    public final synchronized QueueNode poll() {
        QueueNode head = (QueueNode) this.target;
        // Advancing the head past the last node also clears the tail, restoring the empty state
        // that `enqueue` checks.
        if (head != null && (this.target = head.next) == null) {
            this.extra = null;
        }
        return head;
    }

    public final void addTask(RequestTask task) {
        // Only the first task becomes the head. For tasks A then B: after A, head = tail = A;
        // after B, A.next = B and the tail is B. Unlike the queue methods, this one is not
        // synchronized.
        if (this.target == null) {
            this.target = task;
        }
        RequestTask last = (RequestTask) this.extra;
        if (last != null) {
            last.next = task;
        }
        this.extra = task;
    }

    @Override
    public final void enter(MarkupNode node, int depth) {
        switch (type) {
            // Type 15 extracts plain text instead of markup. Text nodes are appended, and a space
            // separates a block element, or one whose tag name is empty, from text already
            // collected, unless the buffer already ends in whitespace.
            case 15:
                if (node instanceof MarkupText) {
                    MarkupText textNode = (MarkupText) node;
                    MarkupElement.appendText((StringBuilder) target, textNode);
                } else if (node instanceof MarkupElement) {
                    MarkupElement element = (MarkupElement) node;
                    if (((StringBuilder) target).length() > 0) {
                        TagInfo tag = element.tag;
                        if ((tag.block || tag.name.equals("")) && !MarkupText.endsWithSpace((StringBuilder) target)) {
                            ((StringBuilder) target).append(' ');
                        }
                    }
                }
                return;
            default:
                // Every other type serialises the node's opening markup with the stored options.
                // I/O failures are rethrown unchecked because the visitor signature declares none.
                try {
                    node.writeOpening((Appendable) target, depth, (OutputOptions) this.extra);
                    return;
                } catch (IOException e) {
                    throw new androidx.fragment.app.MarkupIOException(e);
                }
        }
    }

    @Override
    public final void exit(MarkupNode node, int depth) {
        switch (type) {
            case 15:
                // After a block element whose next sibling is text, a space is added so the two
                // texts do not run together.
                if (node instanceof MarkupElement
                        && ((MarkupElement) node).tag.block
                        && node.nextSibling() instanceof MarkupText
                        && !MarkupText.endsWithSpace((StringBuilder) target)) {
                    ((StringBuilder) target).append(' ');
                }
                return;
            default:
                // Text nodes have no closing markup, so only element-like nodes write one.
                if (!node.nodeName().equals("#text")) {
                    try {
                        node.writeClosing((Appendable) target, depth, (OutputOptions) this.extra);
                    } catch (IOException e) {
                        throw new androidx.fragment.app.MarkupIOException(e);
                    }
                }
                return;
        }
    }

    public final PermissionRequest getPermissionRequest(String... permissions) {
        List permissionList = Helpers.listOf(permissions);
        // Insertion-ordered sets keep the caller's order and drop duplicate permission names.
        LinkedHashSet normalPermissions = new LinkedHashSet();
        LinkedHashSet specialPermissions = new LinkedHashSet();
        int sdkInt = Build.VERSION.SDK_INT;
        Context context = (FragmentActivity) this.target;
        // The activity is used when present; otherwise the fragment supplies the context and must
        // already be attached.
        if (context == null) {
            Fragment fragment = (Fragment) this.extra;
            context = fragment.requireContext();
        }
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        for (String permission : (List<String>) permissionList) {
            if (PermissionSets.SPECIAL.contains(permission)) {
                specialPermissions.add(permission);
            } else {
                normalPermissions.add(permission);
            }
        }
        // Background location stays in the special set except on API 29, or API 30 when the app
        // targets below 30; in those cases it is moved to the normal set.
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") && (sdkInt == 29 || (sdkInt == 30 && targetSdkVersion < 30))) {
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }
        // Notifications move to the normal set only when both the device and the app's target are
        // API 33 or later.
        if (specialPermissions.contains("android.permission.POST_NOTIFICATIONS") && sdkInt >= 33 && targetSdkVersion >= 33) {
            specialPermissions.remove("android.permission.POST_NOTIFICATIONS");
            normalPermissions.add("android.permission.POST_NOTIFICATIONS");
        }
        return new PermissionRequest((FragmentActivity) this.target, (Fragment) this.extra, normalPermissions, specialPermissions);
    }

    @Override
    public final WindowInsetsInfo onApplyInsets(View view, WindowInsetsInfo insets) {
        SheetInsetsState state = (SheetInsetsState) target;
        // Padding is always computed from a copy of the initial padding plus the current inset, so
        // repeated inset dispatches do not accumulate.
        RelativePadding bannerInitialPadding = new RelativePadding((RelativePadding) extra);
        InsetValues systemInsets = insets.getInsets(7);
        InsetValues gestureInsets = insets.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) state.behavior;
        behavior.insetTop = systemInsets.top;
        boolean isRtl = Helpers.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean padsBottom = behavior.paddingBottomSystemWindowInsets;
        // Bottom padding changes only when the behavior opts in; the inset is also recorded on the
        // behavior for peek-height calculation.
        if (padsBottom) {
            paddingBottom = (behavior.insetBottom = insets.getBottomInset()) + bannerInitialPadding.bottom;
        }
        int leftInset = systemInsets.left;
        if (behavior.paddingLeftSystemWindowInsets) {
            // In right-to-left layouts the physical left edge uses the end padding and the right
            // edge uses the start padding.
            paddingLeft = (isRtl ? bannerInitialPadding.end : bannerInitialPadding.start) + leftInset;
        }
        int rightInset = systemInsets.right;
        if (behavior.paddingRightSystemWindowInsets) {
            paddingRight = (isRtl ? bannerInitialPadding.start : bannerInitialPadding.end) + rightInset;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        // Each margin is written only when enabled and different from the inset, so unchanged
        // insets avoid a layout-params update.
        if (behavior.marginLeftSystemWindowInsets && marginLayoutParams.leftMargin != leftInset) {
            marginLayoutParams.leftMargin = leftInset;
            marginsChanged = true;
        }
        if (behavior.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != rightInset) {
            marginLayoutParams.rightMargin = rightInset;
            marginsChanged = true;
        }
        if (behavior.marginTopSystemWindowInsets) {
            if (marginLayoutParams.topMargin != systemInsets.top) {
                marginLayoutParams.topMargin = systemInsets.top;
                marginsChanged = true;
            }
        }
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is left as it is; only the left, right and bottom values are recomputed.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean useGestureInsets = state.useGestureInsets;
        if (useGestureInsets) {
            behavior.gestureInsetBottom = gestureInsets.bottom;
        }
        // Peek height is recalculated only when a bottom or gesture inset may have changed. The
        // insets are returned unconsumed for other listeners.
        if (padsBottom || useGestureInsets) {
            behavior.updatePeekHeight();
        }
        return insets;
    }
}
