package request;

/** A step of a request chain; next runs after it. */
public class RequestTask {
    public RequestTask next;
}
