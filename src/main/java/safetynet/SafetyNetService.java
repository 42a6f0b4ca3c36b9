/*
 * Binder interface for the service's attestation call; SafetyNetServiceProxy implements it for
 * remote binders.
 */
package safetynet;

import android.os.IInterface;
import android.os.RemoteException;

public interface SafetyNetService extends IInterface {

    void attest(SafetyNetCallbacks callbacks, byte[] requestBytes, String apiKey)
            throws RemoteException;
}
