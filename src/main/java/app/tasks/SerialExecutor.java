/*
 * Queues each command wrapped in a SwitchRunnable and hands only the head to the backing executor;
 * the next queued one goes out only on another scheduleNext call.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its commands one at a time, in order, on the given executor.
 */
public final class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final synchronized void execute(Runnable command) {
        tasks.offer(new SwitchRunnable(this, command));
        // While a task is active, the new one just waits in the queue.
        if (active == null) {
            scheduleNext();
        }
    }

    public final synchronized void scheduleNext() {
        // On an empty queue active becomes null, so the next execute starts work again.
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
