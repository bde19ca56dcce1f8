package request;

/**
 * One step of a request chain.
 */
public class ChainTask {}
