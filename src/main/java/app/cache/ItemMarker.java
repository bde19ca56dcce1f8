/*
 * Empty marker interface with no methods; GridItemSpec implements it.
 */
package app.cache;

public interface ItemMarker {}
