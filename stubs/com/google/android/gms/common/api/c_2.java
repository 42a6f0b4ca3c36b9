// Compile-level stand-in for Play services' GoogleApiClient with its ConnectionCallbacks (a_2) and
// OnConnectionFailedListener (b_2) (shrunk names; library copy safetynet/).
package com.google.android.gms.common.api;

public abstract class c_2 {

    public interface a_2 {
    }

    public interface b_2 {
    }
}
