/*
 * Marker interface extending the base callback type with no added members.
 */
package app.callback;

public interface Callback12 extends core.BaseCallback {}
