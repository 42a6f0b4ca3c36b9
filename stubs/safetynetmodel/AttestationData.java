// Compile-level stand-in for the SafetyNet attestation payload (library copy safetynet/): the JWS token.
package safetynetmodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class AttestationData implements Parcelable {

    public static final Parcelable.Creator<AttestationData> CREATOR = new Parcelable.Creator<AttestationData>() {
        @Override
        public AttestationData createFromParcel(Parcel parcel) {
            return new AttestationData(parcel.readString());
        }

        @Override
        public AttestationData[] newArray(int size) {
            return new AttestationData[size];
        }
    };

    public final String token;

    public AttestationData(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }
}
