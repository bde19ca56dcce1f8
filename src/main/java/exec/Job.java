package exec;

// A task handed to App.execute under a kind number; running the job runs the task.
public final class Job implements Runnable {
    public final Runnable task;
    public final int kind;

    public Job(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
