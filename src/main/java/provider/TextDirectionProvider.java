package provider;

/**
 * Gives the direction of a text; the scan itself is the DirectionAlgorithm's.
 */
public interface TextDirectionProvider {}
