/*
 * Marker interface over the base callback type, adding no members.
 */
package app.callback;

public interface Callback20 extends core.BaseCallback {}
