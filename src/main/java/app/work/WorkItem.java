package app.work;

/**
 * A finished piece of work; a future completes with it.
 */
public class WorkItem {}
