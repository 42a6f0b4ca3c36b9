// Compile-level stand-in for Play services' binder parcel helper (library copy safetynet/).
package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    /** Set when this helper is loaded; callers read it only to load the class. */
    public static int LOADED = 1;

    /** Reads a presence flag, then the value through creator when the flag is not 0. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
