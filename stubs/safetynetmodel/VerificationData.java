// Compile-level stand-in for a SafetyNet verification result payload (library copy safetynet/).
package safetynetmodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class VerificationData implements Parcelable {

    public static final Parcelable.Creator<VerificationData> CREATOR = new Parcelable.Creator<VerificationData>() {
        @Override
        public VerificationData createFromParcel(Parcel parcel) {
            // Reads no fields from the parcel, unlike the library's payload.
            return new VerificationData();
        }

        @Override
        public VerificationData[] newArray(int size) {
            return new VerificationData[size];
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
