package task;

/**
 * An open helper made from task options.
 */
public interface Task {}
