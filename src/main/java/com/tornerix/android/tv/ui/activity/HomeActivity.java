/*
 * Builds a tab row and a pager that both count from classAdapter, so tab i opens page i: page 0 is
 * the fixed home grid and each later page is a GridRowHolder for one category type of result.
 * onCreate wires the title editor, the screen buttons and the wallpaper event, and it observes
 * viewModel.result. reloadAfterEdit then reloads the config from the saved "url" setting and, on
 * success, runs the home site through the view model, whose result reaches the observer.
 */
package com.tornerix.android.tv.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.gc.R;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Class;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Site;
import com.tornerix.android.tv.ui.custom.CustomViewPager;
import com.tornerix.android.tv.ui.custom.ProgressLayout;

import app.callback.Callback;
import app.event.RefreshEvent;
import app.holder.DeferredTask;
import app.tasks.SwitchRunnable;
import app.ui.listener.ActionClickListener;
import app.wall.EventHub;
import app.wall.WallFiles;
import callback.HomeLauncher;
import dialog.EditDialog;
import dispatch.ResourceWeakReference;
import grid.GridHolder;
import grid.GridRowHolder;
import viewmodel.ViewModelTask;
import viewmodel.VodViewModel;

/** The start screen: tabs of the home site's categories; the first page shows the home rows, the others a category each. */
public class HomeActivity extends FragmentActivity implements HomeLauncher {
    /**
     * Shared by both SwitchRunnable calls in this class: the kind 10 one at start and the kind 12
     * one in reloadAfterEdit.
     */
    public final com.bumptech.glide.manager.ConfigLoader loader = new com.bumptech.glide.manager.ConfigLoader();
    public final VodViewModel viewModel = new VodViewModel();
    public ArrayObjectAdapter classAdapter;
    public CustomViewPager.Adapter pagerAdapter;
    /**
     * Supplies the category types for the pages after the first, so it must be set before the
     * pager asks for any such page.
     */
    public Result result;
    /**
     * Kept so the same home grid instance is page 0 and can be reset and shown as loading by
     * reloadAfterEdit.
     */
    private GridHolder gridHolder;
    private RecyclerView type;
    private CustomViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        gridHolder = new GridHolder(this);
        pager = findViewById(R.id.pager);
        classAdapter = new ArrayObjectAdapter(new Presenter() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent) {
                TextView view = new TextView(parent.getContext());
                view.setFocusable(true);
                view.setBackgroundResource(R.drawable.item_state);
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, Object item) {
                ((TextView) holder.view).setText(item.toString());
                // The tab's index in classAdapter is its page, because the pager's count comes
                // from the same adapter; e.g. the second tab opens page 1, the first category.
                holder.view.setOnClickListener(v -> pager.setCurrentItem(classAdapter.items.indexOf(item)));
            }
        });
        // The home tab is added first, which is why getItem subtracts one from the position for
        // categories.
        classAdapter.add(new Class("home", getString(R.string.home)));
        (type = findViewById(R.id.type)).setOrientation(RecyclerView.HORIZONTAL);
        type.setAdapter(new ItemBridgeAdapter(classAdapter));
        pager.setAdapter(pagerAdapter = new CustomViewPager.Adapter() {
            @Override
            public int getCount() {
                return classAdapter.size();
            }

            @Override
            protected Fragment getItem(int position) {
                // Page 0 reuses gridHolder, and page n builds a new GridRowHolder for type n-1 of
                // result on the current home site; e.g. page 2 takes types.get(1).
                return position == 0 ? gridHolder : new GridRowHolder(HomeActivity.this, com.bumptech.glide.AppConfig.current.getHome().getKey(), result.getTypes().get(position - 1).getTypeId(), false);
            }
        });
        // The title edits the config address; its submit saves it and reloads (ActionClickListener kind 2).
        findViewById(R.id.title).setOnClickListener(v -> {
            EditDialog dialog = new EditDialog(this, url -> {
                // Saved trimmed, so reloadAfterEdit reads the address without surrounding spaces.
                Prefs.save(url.trim(), "url");
                new ActionClickListener(2, this).onClick(v);
            });
            dialog.show();
            // Filled after show so the dialog's binding exists, starting from the saved address.
            dialog.binding.text.setText(Prefs.load("url"));
        });
        open(R.id.search, new Intent(this, SearchActivity.class));
        open(R.id.history, new Intent(this, HistoryActivity.class));
        open(R.id.setting, new Intent(this, SettingActivity.class));
        // The live groups go over as JSON under "groups", the extra that LiveActivity parses back
        // into Group objects.
        findViewById(R.id.live).setOnClickListener(v -> startActivity(new Intent(this, LiveActivity.class).putExtra("groups", App.instance.gson.toJson(com.bumptech.glide.AppConfig.current.lives))));
        // RefreshEvent 7 shows the wall file as the background.
        EventHub.getDefault().register(event -> {
            // Other event classes and type numbers are ignored, and the background is set on the
            // UI thread through App.post.
            if (event instanceof RefreshEvent && ((RefreshEvent) event).type == 7) App.post(() -> getWindow().getDecorView().setBackground(Drawable.createFromPath(WallFiles.getFile(0).getPath())));
        });
        // Results of the view model run that reloadAfterEdit starts reach ResourceWeakReference
        // kind 13 for this activity.
        viewModel.result.observe(this, new ResourceWeakReference(13, this));
        reloadAfterEdit();
        App.execute(new SwitchRunnable(loader, this, 10));
    }

    private void open(int id, Intent intent) {
        findViewById(id).setOnClickListener(v -> startActivity(intent));
    }

    // Back first leaves a folder opened in the current category.
    @Override
    public void onBackPressed() {
        // instantiateItem returns the page at the current position. Only a GridRowHolder whose
        // onBack returns true consumes the key; any other page lets the activity go back as usual.
        Object page = pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (!(page instanceof GridRowHolder && ((GridRowHolder) page).onBack())) super.onBackPressed();
    }

    public GridHolder getGridHolder() {
        return gridHolder;
    }

    public void setTypeTabs() {
        // The tab row is hidden while only the home tab exists; e.g. a size of 1 gives GONE.
        type.setVisibility(classAdapter.size() > 1 ? View.VISIBLE : View.GONE);
    }

    // The home grid back to its top, the config again from the "url" setting, then the home site's result.
    public void reloadAfterEdit() {
        ProgressLayout progress = (ProgressLayout) gridHolder.binding.progress;
        // The spinner starts before the reload and is stopped in either callback through state 1.
        progress.showProgress(0);
        App.post(new DeferredTask(6, gridHolder));
        // Set before the load so the switch reads the newly saved address.
        com.bumptech.glide.AppConfig.current.url = Prefs.load("url");
        App.execute(new SwitchRunnable(loader, new Callback() {
            @Override
            public void success() {
                Site home = com.bumptech.glide.AppConfig.current.getHome();
                ((TextView) findViewById(R.id.title)).setText(R.string.app_name);
                // Without a home site there is nothing to load, so only the spinner stops.
                // Otherwise the home site's result goes into viewModel.result, which the observer
                // registered in onCreate receives.
                if (home == null) progress.showProgress(1);
                else viewModel.execute(viewModel.result, new ViewModelTask(viewModel, home, null, null, 0));
            }

            @Override
            public void error(String message) {
                // On failure the title shows the error message in place of the app name.
                progress.showProgress(1);
                ((TextView) findViewById(R.id.title)).setText(message);
            }
        }, 12));
    }
}
