/*
 * Pairs a raw map with a raw list in final fields; the constructor requires HashMap and ArrayList
 * instances.
 */
package app.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapListPair {
  public final Map mapping;
  public final List items;

  public MapListPair(HashMap mapping, ArrayList items) {
    this.mapping = mapping;
    this.items = items;
  }
}
