package app.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerix.android.gc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.tasks.NavigationRequest;
import app.ui.listener.DialogClickListener;
import dispatch.DispatchingListener;
import menu.Listener;

/**
 * The file chooser: a dialog listing one directory, ".." first below the one it opened on, with the
 * path under the list. A directory click opens it, a file click chooses it; back goes up, or closes
 * there.
 */
public final class FileCallbackHolder implements AdapterView.OnItemClickListener, DialogInterface.OnKeyListener, Runnable {
    public final Context context;
    // The dialog's buttons are looked up through the holder (getViewAt).
    public final FileCallbackHolder views = this;
    public final ArrayList<File> files = new ArrayList<>();
    // Entries read from the directory and not shown yet.
    public final ArrayList<File> pending = new ArrayList<>();
    public final ListView menu;
    public final View contentView;
    public final TextView bottomView;
    public final DirectoryActionRouter router = new DirectoryActionRouter(this);
    public final AlertDialog dialog;
    // The directory the chooser opened on: nothing above it is shown.
    private final File start;
    public View firstView;
    public View secondView;
    public View thirdView;
    public boolean tinted;
    public DispatchingListener listener;
    public File file;
    // The entry selected once the list is laid out.
    public int position;

    public FileCallbackHolder(Context context, File dir) {
        this.context = context;
        file = start = dir;
        // The list is the content; the path goes under it.
        contentView = menu = new ListView(context);
        bottomView = new TextView(context);
        FrameLayout root = new FrameLayout(context);
        root.addView(menu, -1, -2);
        root.addView(bottomView, -1, -2);
        ArrayAdapter<File> adapter = new ArrayAdapter<File>(context, android.R.layout.simple_list_item_1, files) {
            @Override
            public View getView(int at, View view, ViewGroup parent) {
                TextView text = (TextView) super.getView(at, view, parent);
                text.setText(getItem(at).getName());
                return text;
            }
        };
        adapter.registerDataSetObserver(new Listener(this));
        menu.setAdapter(adapter);
        menu.setOnItemClickListener(this);
        dialog = new AlertDialog.Builder(context).setView(root).setOnKeyListener(this)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(4, this)).create();
        dialog.setOnShowListener(new DialogShowListener(this, R.drawable.file_button));
    }

    public View getViewAt(int which) {
        return dialog.getButton(which);
    }

    public void show() {
        dialog.show();
        menu.post(this);
    }

    // Runs once the list is attached, so the placer below gets a live tree observer.
    @Override
    public void run() {
        String storage = Manifest.permission.READ_EXTERNAL_STORAGE;
        new StoragePermissionHandler(this).onStoragePermissionResult(context.checkSelfPermission(storage) == 0 ? new String[]{storage} : new String[0]);
    }

    public void loadFiles() {
        File[] list = file.listFiles();
        if (list != null) {
            Arrays.sort(list);
            Collections.addAll(pending, list);
        }
    }

    public void refresh() {
        files.clear();
        if (!file.equals(start)) {
            files.add(new File(file, ".."));
        }
        files.addAll(pending);
        pending.clear();
        bottomView.setText(file.getPath());
        ((ArrayAdapter) menu.getAdapter()).notifyDataSetChanged();
        ViewTreeObserver observer = contentView.getViewTreeObserver();
        TopMarginPreDrawListener placer = new TopMarginPreDrawListener(this, observer, (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams());
        placer.menu = menu;
        placer.position = position;
        observer.addOnPreDrawListener(placer);
    }

    // Going up selects the directory just left.
    public void open(File dir) {
        File from = file;
        file = dir;
        loadFiles();
        position = Math.max(0, pending.indexOf(from) + (dir.equals(start) ? 0 : 1));
        refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int at, long id) {
        File item = files.get(at);
        if (item.getName().equals("..")) {
            router.navigate(new NavigationRequest(this));
        } else if (item.isDirectory()) {
            open(item);
        } else {
            file = item;
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            router.navigate(new NavigationRequest(this));
        }
        return true;
    }
}
