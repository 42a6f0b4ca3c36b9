// Compile-level stand-in for the Play services API call result (library copy safetynet/); the real
// gms Result carries getStatus().
package apiresult;

import com.google.android.gms.common.api.Result;

public interface ApiResult extends Result {
}
