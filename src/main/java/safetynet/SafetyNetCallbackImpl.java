/*
 * Ties a callback to its SafetyNetTask, so the stub's attestation reply can set that task's
 * result.
 */
package safetynet;

public final class SafetyNetCallbackImpl extends DefaultSafetyNetCallbacks {
    public final SafetyNetTask task;

    public SafetyNetCallbackImpl(SafetyNetTask safetyNetTask) {
        this.task = safetyNetTask;
    }
}
