package sheet;

/** A bottom sheet's behaviour and whether it keeps clear of the gesture area. */
public final class SheetInsetsState {
    public Object behavior;
    public boolean useGestureInsets;
}
