/*
 * Sends attest requests across a Binder. It writes the token, the callback binder, the request
 * bytes and the key into a parcel, and sends them with transaction code 7.
 */
package safetynet;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SafetyNetServiceProxy implements SafetyNetService, IInterface {

    public final IBinder binder;

    public SafetyNetServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void attest(SafetyNetCallbacks callbacks, byte[] request, String apiKey)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        // The interface token goes first, so the receiving side can check it before reading the
        // arguments.
        data.writeInterfaceToken("com.google.android.gms.safetynet.internal.ISafetyNetService");
        // Reads a static field of the helper; the value itself is unused.
        int loaded = ParcelHelper.LOADED;
        // Passes the callback as a binder, so the service can call back into
        // SafetyNetCallbackStub; a non-null callback must be a SafetyNetCallbackStub or the cast
        // fails.
        data.writeStrongBinder(callbacks == null ? null : (SafetyNetCallbackStub) callbacks);
        data.writeByteArray(request);
        data.writeString(apiKey);
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a blocking two-way call; readException rethrows any exception the
            // service wrote into the reply.
            this.binder.transact(7, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            data.recycle();
            reply.recycle();
        }
    }
}
