/*
 * Keeps the TaskOwner given at construction.
 */
package owner;

public final class TaskHolder {
    public final TaskOwner owner;

    public TaskHolder(TaskOwner owner) {
        this.owner = owner;
    }
}
