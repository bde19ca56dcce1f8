package org.eclipse.jetty.client;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A queue of waiting exchanges; an exchange whose time is up leaves it, marked expired.
 */
public final class ExchangeQueue extends ConcurrentLinkedQueue<QueuedExchange> {
    public final void expire(QueuedExchange expirable) {
        remove(expirable);
        expirable.expired = true;
    }
}
