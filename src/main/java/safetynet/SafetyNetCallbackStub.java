/*
 * Receives Binder calls from the SafetyNet service and turns an attestation reply into a task
 * result. onTransact checks the interface token and decodes a Status and a payload from the
 * parcel. For code 1 it hands a SafetyNetResult to the task held by the SafetyNetCallbackImpl. The
 * other listed codes read their arguments and throw UnsupportedOperationException, and unknown
 * codes return false.
 */
package safetynet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import safetynetmodel.AttestationData;
import safetynetmodel.LookupData;
import safetynetmodel.ReportData;
import safetynetmodel.ResponseData;
import safetynetmodel.VerificationData;

public class SafetyNetCallbackStub extends Binder implements IInterface {

    public SafetyNetCallbackStub(String str) {
        // Registers this object as the local implementation for the descriptor, so
        // queryLocalInterface on this binder in the same process returns it.
        attachInterface(this, str);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        boolean booleanValue;
        // Codes up to 16777215 must carry this interface's token, or enforceInterface throws
        // SecurityException. Higher codes go to Binder's own handling; if that declines them, they
        // reach none of the cases below and return false.
        if (code <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
            booleanValue = false;
        } else {
            booleanValue = super.onTransact(code, parcel, reply, flags);
        }
        if (booleanValue) {
            return true;
        }
        // Assumes the concrete object is a SafetyNetCallbackBase; code 1 further casts it to
        // SafetyNetCallbackImpl to reach the task.
        SafetyNetCallbackBase safetyNetCallbackBase = (SafetyNetCallbackBase) this;
        if (code == 1) {
            // The parcel is read in sequence, so the Status must be read before the attestation
            // data.
            Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
            AttestationData attestationData = ParcelHelper.readParcelable(parcel, AttestationData.CREATOR);
            ((SafetyNetCallbackImpl) safetyNetCallbackBase).task.setResult(new SafetyNetResult(status, attestationData));
            // Returning true tells Binder the attestation reply was handled.
            return true;
        } else if (code == 2) {
            // Codes 2, 3, 4, 6, 8, 10, 11 and 15 each read their arguments and then throw
            // UnsupportedOperationException; no result reaches the task for them.
            parcel.readString();
            throw new UnsupportedOperationException();
        } else if (code == 3) {
            Status status2 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
            LookupData lookupData = ParcelHelper.readParcelable(parcel, LookupData.CREATOR);
            throw new UnsupportedOperationException();
        } else if (code == 4) {
            Status status3 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
            parcel.readInt();
            throw new UnsupportedOperationException();
        } else if (code == 6) {
            Status status4 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
            VerificationData verificationData = ParcelHelper.readParcelable(parcel, VerificationData.CREATOR);
            throw new UnsupportedOperationException();
        } else if (code == 8) {
            Status status5 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
            ReportData reportData = ParcelHelper.readParcelable(parcel, ReportData.CREATOR);
            throw new UnsupportedOperationException();
        } else if (code == 15) {
            Status status6 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
            ResponseData responseData = ParcelHelper.readParcelable(parcel, ResponseData.CREATOR);
            throw new UnsupportedOperationException();
        } else if (code == 10) {
            Status status7 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
            parcel.readInt();
            throw new UnsupportedOperationException();
        } else if (code != 11) {
            // Codes not listed return false, so Binder treats the transaction as unhandled.
            return false;
        } else {
            Status status8 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
            throw new UnsupportedOperationException();
        }
    }
}
