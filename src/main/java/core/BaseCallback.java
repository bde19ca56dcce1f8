package core;

/**
 * Marker base of the app's callback interfaces.
 */
public interface BaseCallback {}
