/*
 * Marker interface; all its members come from the base callback type.
 */
package app.callback;

public interface Callback6 extends core.BaseCallback {}
