/*
 * A timeout for one queued exchange: when it fires, the exchange is taken out of its queue and
 * marked expired.
 */
package org.eclipse.jetty.client;

public final class ExchangeExpiry extends Timeouts.Timeout
{
    public final ExchangeQueue queue;
    public final QueuedExchange expirable;

    public ExchangeExpiry(final QueuedExchange expirable, final ExchangeQueue queue)
    {
        this.queue = queue;
        this.expirable = expirable;
    }

    @Override
    public final void onExpired()
    {
        // Both steps happen inside expire, which first removes the exchange and only then sets its
        // flag.
        queue.expire(expirable);
    }
}
