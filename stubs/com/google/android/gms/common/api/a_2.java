// Compile-level stand-in for Play services' Api with its AnyClient (b_2) (shrunk names; library copy
// safetynet/).
package com.google.android.gms.common.api;

public final class a_2 {

    public interface b_2 {
    }
}
