package manager;

/**
 * Options of one image request.
 */
public class RequestOptions {}
