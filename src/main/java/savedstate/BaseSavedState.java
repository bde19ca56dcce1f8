package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved view state that carries the state of its super class; subclasses write superState first.
 */
public abstract class BaseSavedState implements Parcelable {
    public final Parcelable superState;

    public BaseSavedState(Parcel parcel, ClassLoader classLoader) {
        superState = parcel.readParcelable(classLoader);
    }

    public BaseSavedState(Parcelable superState) {
        this.superState = superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
