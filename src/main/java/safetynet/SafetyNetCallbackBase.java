/*
 * Fixes the Binder interface descriptor that SafetyNetCallbackStub attaches and checks on incoming
 * calls.
 */
package safetynet;

public abstract class SafetyNetCallbackBase extends SafetyNetCallbackStub implements SafetyNetCallbacks {
    public SafetyNetCallbackBase() {
        super("com.google.android.gms.safetynet.internal.ISafetyNetCallbacks");
    }
}
