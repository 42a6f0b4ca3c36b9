// Compile-level stand-in for a SafetyNet response result payload (library copy safetynet/).
package safetynetmodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseData implements Parcelable {

    public static final Parcelable.Creator<ResponseData> CREATOR = new Parcelable.Creator<ResponseData>() {
        @Override
        public ResponseData createFromParcel(Parcel parcel) {
            // Ignores the parcel, whereas the library's payload reads its fields from it.
            return new ResponseData();
        }

        @Override
        public ResponseData[] newArray(int size) {
            return new ResponseData[size];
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
