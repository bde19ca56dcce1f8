package org.eclipse.jetty.client;

public final class Timeouts {
    /**
     * A timed step; onExpired runs when its time is up.
     */
    public abstract static class Timeout {
        public abstract void onExpired();
    }
}
