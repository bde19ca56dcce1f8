package org.eclipse.jetty.client;

public final class OoOo0oOoO0Oo0Oo0 extends OoOo0o0OoOo0oO0O.oOoO0Oo0OoOoOoOo_2
{
    public final oOoOoO0oOo0oO0O0_2 OoOoO0O0o0oOoO0O;
    public final OoOoOo0O0Oo0o0oO_2 oOoOo0O0Oo0o0OoO;

    /**
     * Arguments come expirable first, then queue, the reverse of the field order.
     */
    public OoOo0oOoO0Oo0Oo0(final OoOoOo0O0Oo0o0oO_2 expirable, final oOoOoO0oOo0oO0O0_2 queue)
    {
        this.OoOoO0O0o0oOoO0O = queue;
        this.oOoOo0O0Oo0o0OoO = expirable;
    }

    @Override
    public final void oOo0oOo0Oo0oO0Oo()
    {
        // Expiry is delegated to the queue for the stored expirable.
        OoOoO0O0o0oOoO0O.expire(oOoOo0O0Oo0o0OoO);
    }
}
