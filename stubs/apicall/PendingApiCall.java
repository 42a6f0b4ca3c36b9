// Compile-level stand-in for Play services' pending API call (library copy safetynet/): runs against
// a client and holds the result it gets.
package apicall;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import apiresult.ApiResult;

public abstract class PendingApiCall {
    public final com.google.android.gms.common.api.c_2 apiClient;
    public final int api;
    public ApiResult result;

    public PendingApiCall(com.google.android.gms.common.api.c_2 apiClient, int api) {
        this.apiClient = apiClient;
        this.api = api;
    }

    public abstract ApiResult createFailedResult(Status status);

    public abstract void doExecute(com.google.android.gms.common.api.a_2.b_2 anyClient) throws RemoteException;

    public void setResult(ApiResult result) {
        this.result = result;
    }
}
