package sheet;

/** Moves a side sheet one step on; true while it has not yet settled. */
public interface SideCallback {
    boolean isReady();
}
