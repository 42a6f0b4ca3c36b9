// Compile-level stand-in for Play services' default SafetyNet callbacks (library copy safetynet/): the
// callback binder that SafetyNetCallbackImpl builds on.
package safetynet;

public abstract class DefaultSafetyNetCallbacks extends SafetyNetCallbackBase {
    public DefaultSafetyNetCallbacks() {
        super();
    }
}
