package app.callback;

/**
 * Receives the outcome of a load on the main thread; each receiver overrides what it needs.
 */
public class Callback {
    public void success() {}

    public void deliver(String result) {}

    public void error(String message) {}
}
