// Compile-level stand-in for Play services' GmsClient (shrunk name; library copy safetynet/): a client
// bound to a service through the interface s() makes from the service's binder.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class d_2 implements com.google.android.gms.common.api.a_2.b_2 {
    public final Context gmsContext;
    public final Looper looper;
    public final int serviceId;
    public final b_2 clientSettings;
    public final com.google.android.gms.common.api.c_2.a_2 connectionCallbacks;
    public final com.google.android.gms.common.api.c_2.b_2 connectionFailedListener;
    /** The connected service, made by s() from the bound binder; null while not connected. */
    public IInterface service;

    public d_2(Context context, Looper looper, int serviceId, b_2 clientSettings,
            com.google.android.gms.common.api.c_2.a_2 connectionCallbacks,
            com.google.android.gms.common.api.c_2.b_2 connectionFailedListener) {
        this.gmsContext = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /** Minimum Play services version. */
    public abstract int g();

    /** Service descriptor. */
    public abstract String y();

    /** Action that starts the service. */
    public abstract String z();

    /** Makes the service interface from its binder. */
    public abstract IInterface s(IBinder binder);

    /** Returns the connected service. */
    public final IInterface x() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
