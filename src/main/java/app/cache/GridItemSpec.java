/*
 * Holds a final integer view type and marks it as an ItemMarker.
 */
package app.cache;

public final class GridItemSpec implements ItemMarker {
  public final int viewType;

  public GridItemSpec(int viewType) {
    this.viewType = viewType;
  }
}
