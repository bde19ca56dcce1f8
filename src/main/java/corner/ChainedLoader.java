package corner;

/**
 * The size of one corner of a shape.
 */
public interface ChainedLoader {}
