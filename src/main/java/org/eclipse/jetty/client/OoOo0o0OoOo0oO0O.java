package org.eclipse.jetty.client;

public final class OoOo0o0OoOo0oO0O {
    /**
     * A timed step; oOo0oOo0Oo0oO0Oo runs when its time is up.
     */
    public abstract static class oOoO0Oo0OoOoOoOo_2 {
        public abstract void oOo0oOo0Oo0oO0Oo();
    }
}
