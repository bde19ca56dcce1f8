package request;

/**
 * Builds a request chain; CommonHelper takes one with its chain task.
 */
public class Builder {}
