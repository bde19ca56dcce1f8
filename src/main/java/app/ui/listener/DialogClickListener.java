/*
 * Handles dialog button clicks, choosing an action by id and casting target to match, the same
 * pattern ActionClickListener uses. Id 0 copies crash details, 1 clears all history, 2 starts a
 * cache cleanup thread, 3 deletes one history row, and any other id hands a file to a listener.
 * The which argument is ignored, so the same action runs for whichever button this is attached to.
 */
package app.ui.listener;

import crash.ErrorReportUtils;

import task.CacheClearTask;

import prefs.HistoryKeys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.ui.activity.HistoryActivity;
import com.tornerix.android.tv.ui.adapter.HistoryAdapter;

import dispatch.DispatchingListener;

import app.ui.FileCallbackHolder;

import app.ui.grid.HistoryRowHolder;

import app.tv.handlers.HistoryIconTask;

import com.tornerix.android.tv.App;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object target;

    public DialogClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.target;
        switch (this.id) {
            case 0:
                DefaultErrorActivity errorActivity = (DefaultErrorActivity) obj;
                // The text is rebuilt from the intent rather than read from the dialog; it is
                // copied and confirmed with a toast only when the clipboard service is available.
                String errorDetails = ErrorReportUtils.getErrorDetails(errorActivity, errorActivity.getIntent());
                ClipboardManager clipboardManager = (ClipboardManager) errorActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(errorActivity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), errorDetails));
                    Toast.makeText(errorActivity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 1:
                // The in-memory list is emptied and edit mode left first, so the screen empties at
                // once; the icon update is then posted and the stored records for the history keys
                // are deleted.
                HistoryAdapter historyAdapter = ((HistoryActivity) obj).adapter;
                historyAdapter.List.clear();
                historyAdapter.setEditMode(false);
                historyAdapter.notifyDataSetChanged();
                App.post(new HistoryIconTask((HistoryActivity) obj, 1));
                History.delete(HistoryKeys.keys());
                return;
            case 2:
                // Runs on a new thread, off the UI thread that delivers the click; the task
                // receives 8 as its argument.
                new Thread(new CacheClearTask(8)).start();
                return;
            case 3:
                HistoryRowHolder historyRowHolder = (HistoryRowHolder) obj;
                // Removes one entry at this holder's position and its stored record, then clears
                // the editing flag and notifies the listener.
                History.delete(historyRowHolder.rowAdapter.remove(historyRowHolder.position(), 1));
                historyRowHolder.binding.editing = false;
                historyRowHolder.listener.onDataChanged();
                return;
            default:
                // With no listener attached the click does nothing.
                FileCallbackHolder fileCallbackHolder = (FileCallbackHolder) obj;
                DispatchingListener dispatchingListener = fileCallbackHolder.listener;
                if (dispatchingListener != null) {
                    fileCallbackHolder.file.getAbsolutePath();
                    dispatchingListener.onResult(fileCallbackHolder.file);
                    return;
                }
                return;
        }
    }
}
