package range;

/** One end of a range. */
public class Bound {
}
