package org.eclipse.jetty.client;

/**
 * One exchange waiting in a queue.
 */
public final class QueuedExchange {
    public volatile boolean expired;
}
