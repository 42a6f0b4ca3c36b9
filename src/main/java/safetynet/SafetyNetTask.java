/*
 * Base for SafetyNet calls. Each task builds its own callback that points back at itself, and a
 * failure becomes a SafetyNetResult that carries the status and no data.
 */
package safetynet;

import com.google.android.gms.common.api.Status;

import apicall.PendingApiCall;
import apiresult.ApiResult;

public abstract class SafetyNetTask extends PendingApiCall {

    public SafetyNetCallbacks callback;

    public SafetyNetTask(com.google.android.gms.common.api.c_2 apiClient) {
        super(apiClient, 1);
        // One callback per task, so each reply sets the result of exactly this task.
        this.callback = new SafetyNetCallbackImpl(this);
    }

    @Override
    public ApiResult createFailedResult(Status status) {
        return new SafetyNetResult(status, null);
    }
}
