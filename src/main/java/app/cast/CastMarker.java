/*
 * Declares an empty interface, so implementing it adds only a type.
 */
package app.cast;

public interface CastMarker {}
