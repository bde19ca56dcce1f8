package holder;

import runner.Runner;

/** Runs its task once a file has been taken. */
public final class FileRunner implements Runner {
    public final Runnable task;

    public FileRunner(Runnable task) {
        this.task = task;
    }

    @Override
    public void execute() {
        task.run();
    }
}
