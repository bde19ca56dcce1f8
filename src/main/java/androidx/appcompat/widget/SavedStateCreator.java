/*
 * Rebuilds SavedState objects from a Parcel for the Parcelable machinery, with or without a class
 * loader.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedState;

/**
 * Parcelable creator; kind 9 makes app.state.SavedState, the only kind in use.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    /**
     * kind is accepted but not kept, so every instance creates SavedState.
     */
    public SavedStateCreator(int kind) {
    }

    @Override
    public final SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SavedState(parcel, classLoader);
    }

    @Override
    public final SavedState createFromParcel(Parcel parcel) {
        // With no loader given, SavedState is handed null for it.
        return new SavedState(parcel, null);
    }

    @Override
    public final SavedState[] newArray(int size) {
        // Elements start as null; the caller fills them.
        return new SavedState[size];
    }
}
