/*
 * Declares nothing beyond what the base callback type provides.
 */
package app.callback;

public interface Callback21 extends core.BaseCallback {}
