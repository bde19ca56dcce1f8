package org.eclipse.jetty.client;

/**
 * One exchange waiting in a queue.
 */
public final class OoOoOo0O0Oo0o0oO_2 {
    public volatile boolean expired;
}
