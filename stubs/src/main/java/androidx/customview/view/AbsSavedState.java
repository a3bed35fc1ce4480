package androidx.customview.view;

// Stand-in for androidx.customview.view.AbsSavedState: a Parcelable holding the superclass's saved
// state.

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {

    /** May be null. */
    private final Parcelable superState;

    protected AbsSavedState(Parcel source, ClassLoader loader) {
        // A null super state stays null here, whereas the library puts its EMPTY_STATE in its
        // place.
        superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
