package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedState;

/**
 * Parcelable creator; kind 9 makes app.state.SavedState, the only kind in use.
 */
public final class OoOo0OoOoOoO0o0o_2 implements Parcelable.ClassLoaderCreator<SavedState> {
    public OoOo0OoOoOoO0o0o_2(int kind) {
    }

    @Override
    public final SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SavedState(parcel, classLoader);
    }

    @Override
    public final SavedState createFromParcel(Parcel parcel) {
        return new SavedState(parcel, null);
    }

    @Override
    public final SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
