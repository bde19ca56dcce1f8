/*
 * Carries an expanded flag together with the parent saved state across a Parcel. Writing puts the
 * super state first and then one int, while reading lets the base constructor consume its part
 * before reading that int, so both sides must keep this order.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.SavedStateCreator;

import savedstate.BaseSavedState;

public final class SavedState extends BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(9);
    public boolean expanded;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            // The fallback loader is looked up but not used afterwards.
            Class<SavedState> cls = SavedState.class;
            classLoader = cls.getClassLoader();
        }
        // Only a stored value of exactly 1 reads as true; 0 or any other int gives false.
        this.expanded = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        parcel.writeInt(this.expanded ? 1 : 0);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
