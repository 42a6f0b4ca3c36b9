// Compile-level stand-in for a SafetyNet report result payload (library copy safetynet/).
package safetynetmodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReportData implements Parcelable {

    public static final Parcelable.Creator<ReportData> CREATOR = new Parcelable.Creator<ReportData>() {
        @Override
        public ReportData createFromParcel(Parcel parcel) {
            // Reads nothing from the parcel; the library's payload reads its fields.
            return new ReportData();
        }

        @Override
        public ReportData[] newArray(int size) {
            return new ReportData[size];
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
