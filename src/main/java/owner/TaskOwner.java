package owner;

/**
 * Owns the tasks of a task holder.
 */
public interface TaskOwner {}
