package h.k.a;

// Stand-in for androidx.customview.view.AbsSavedState (shrunk names): a Parcelable holding the
// superclass's saved state in a_4.

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a implements Parcelable {

    /** The super state (mSuperState); may be null. */
    public final Parcelable a_4;

    protected a(Parcel source, ClassLoader loader) {
        a_4 = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
