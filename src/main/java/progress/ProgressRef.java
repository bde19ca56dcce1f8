package progress;

/** A view and the progress over it. */
public class ProgressRef {
    public final Object target;
    public final Object progress;

    public ProgressRef(Object target, Object progress) {
        this.target = target;
        this.progress = progress;
    }
}
