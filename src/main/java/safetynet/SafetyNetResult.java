/*
 * Pairs the Status of an attestation call with its AttestationData, and exposes both through
 * AttestationResult.
 */
package safetynet;

import com.google.android.gms.common.api.Status;

import safetynetmodel.AttestationData;
import safetynetmodel.AttestationResult;

public final class SafetyNetResult implements AttestationResult {

    public final Status status;
    public final AttestationData data;

    @Override
    public final String getToken() {
        AttestationData attestationData = this.data;
        // Returns null when there is no data, as in the failed result from
        // SafetyNetTask.createFailedResult.
        return (attestationData == null) ? null : attestationData.token;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    public SafetyNetResult(Status status, AttestationData attestationData) {
        this.status = status;
        this.data = attestationData;
    }
}
