package casting;

/** A value that may stand as the target of a cast. */
public interface CastTarget {
}
