/*
 * Groups three strings, key, name and url, in final fields set once by the constructor.
 */
package app.cache;

public final class StringTriple {
  public final String key;
  public final String name;
  public final String url;

  public StringTriple(String key, String name, String url) {
    this.key = key;
    this.name = name;
    this.url = url;
  }
}
