/*
 * A Task whose only content is the five values passed to its constructor. These are a Context, a
 * name, a callback of any type and two boolean flags, all held in public final fields.
 */
package db;

import android.content.Context;

import task.Task;

/**
 * The task made from options; it keeps them as given.
 */
public final class TaskWrapper implements Task {
    public final Context context;
    public final String name;
    public final Object callback;
    public final boolean noBackupDirectory;
    public final boolean allowDataLoss;

    public TaskWrapper(Context context, String name, Object callback, boolean noBackupDirectory, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDirectory = noBackupDirectory;
        this.allowDataLoss = allowDataLoss;
    }
}
