package app.cast;

import app.callback.UnaryCallback;

/**
 * A one-argument step applied to the receiver of a cast start.
 */
public interface CastCallback extends UnaryCallback {}
