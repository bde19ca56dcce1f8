package org.eclipse.jetty.client;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A queue of waiting exchanges; an exchange whose time is up leaves it, marked expired.
 */
public final class oOoOoO0oOo0oO0O0_2 extends ConcurrentLinkedQueue<OoOoOo0O0Oo0o0oO_2> {
    public final void expire(OoOoOo0O0Oo0o0oO_2 expirable) {
        remove(expirable);
        expirable.expired = true;
    }
}
