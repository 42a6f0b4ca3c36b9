/*
 * Runs one SafetyNet attestation request. It holds a nonce and an optional API key. When executed
 * on a connected SafetyNetClient, it sends the nonce, the key and the task's callback to the
 * service's attest call. If no key was given, it reads one from the app's manifest meta-data,
 * through the client's context.
 */
package safetynet;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

public final class SafetyNetAttestTask extends SafetyNetTask {

    public final byte[] nonce;
    public final String apiKey;

    /**
     * str becomes apiKey; a null or empty value makes doExecute look the key up in the manifest
     * instead.
     */
    public SafetyNetAttestTask(com.google.android.gms.common.api.c_2 apiClient, byte[] nonce, String str) {
        super(apiClient);
        this.nonce = nonce;
        this.apiKey = str;
    }

    @Override
    public final void doExecute(com.google.android.gms.common.api.a_2.b_2 anyClient) throws RemoteException {
        SafetyNetClient client = (SafetyNetClient) anyClient;
        // This is the SafetyNetCallbackImpl built in the SafetyNetTask constructor; its stub sets
        // this task's result when the service replies with code 1.
        SafetyNetCallbacks callback = this.callback;
        byte[] nonce = this.nonce;
        String apiKey = this.apiKey;
        if (TextUtils.isEmpty(apiKey)) {
            // Falls back to the API key declared in the app's manifest meta-data.
            try {
                // Cleared first, so a missing package manager, application info or meta-data
                // bundle leaves the key null instead of the empty string passed in.
                apiKey = null;
                PackageManager packageManager = client.context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                            client.context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        Bundle metaData = applicationInfo.metaData;
                        if (metaData != null) {
                            // The cast throws ClassCastException if the entry exists but holds a
                            // non-string value; a missing entry gives null.
                            apiKey = (String) metaData.get("com.google.android.safetynet.ATTEST_API_KEY");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package lookup failure also sends a null key rather than stopping the request.
                apiKey = null;
            }
        }
        ((SafetyNetService) client.x()).attest(callback, nonce, apiKey);
    }
}
