package util;

/** A place for state kept between calls. */
public final class Store {
}
