// Compile-level stand-in for SafetyNetApi.AttestationResult (library copy safetynet/).
package safetynetmodel;

import apiresult.ApiResult;

public interface AttestationResult extends ApiResult {
    String getToken();
}
