package app.event;

/** Asks the screens to refresh a part (7: the wallpaper). */
public class RefreshEvent {
    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
