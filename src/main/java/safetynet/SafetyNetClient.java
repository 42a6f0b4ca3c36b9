/*
 * Sets up the client connection to the SafetyNet service and wraps the service binder it receives.
 * Its overrides return a fixed number, the service interface descriptor and a start action string.
 * s() returns a local SafetyNetService when the binder lives in this process, and a
 * SafetyNetServiceProxy otherwise. The stored context lets SafetyNetAttestTask read the app's
 * manifest meta-data.
 */
package safetynet;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SafetyNetClient extends com.google.android.gms.common.internal.d_2 {

    public final Context context;

    @Override
    public final int g() {
        return 12200000;
    }

    @Override
    public final String y() {
        return "com.google.android.gms.safetynet.internal.ISafetyNetService";
    }

    @Override
    public final String z() {
        return "com.google.android.gms.safetynet.service.START";
    }

    @Override
    public final IInterface s(IBinder iBinder) {
        // A null binder gives a null interface rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // Returns an object only when the binder was created in this process under this
        // descriptor; such calls then need no parcel marshalling.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.safetynet.internal.ISafetyNetService");
        if (localInterface instanceof SafetyNetService) {
            return (SafetyNetService) localInterface;
        }
        // Wraps remote binders so that attest is written to a parcel and sent with transact.
        return new SafetyNetServiceProxy(iBinder);
    }

    public SafetyNetClient(Context context, Looper looper,
            com.google.android.gms.common.internal.b_2 clientSettings,
            com.google.android.gms.common.api.c_2.a_2 connectionCallbacks,
            com.google.android.gms.common.api.c_2.b_2 connectionFailedListener) {
        super(context, looper, 45, clientSettings, connectionCallbacks, connectionFailedListener);
        // Kept so SafetyNetAttestTask can reach the package manager and the package name.
        this.context = context;
    }
}
