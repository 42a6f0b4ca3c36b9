// Compile-level stand-in for a SafetyNet lookup result payload (library copy safetynet/).
package safetynetmodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class LookupData implements Parcelable {

    public static final Parcelable.Creator<LookupData> CREATOR = new Parcelable.Creator<LookupData>() {
        @Override
        public LookupData createFromParcel(Parcel parcel) {
            // Reads nothing from the parcel, whereas the library's payload reads its fields.
            return new LookupData();
        }

        @Override
        public LookupData[] newArray(int size) {
            return new LookupData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
