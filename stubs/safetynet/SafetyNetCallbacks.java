// Compile-level stand-in for Play services' ISafetyNetCallbacks binder interface (library copy safetynet/).
package safetynet;

import android.os.IInterface;

public interface SafetyNetCallbacks extends IInterface {
}
