// Compile-level stand-in for Play services' ClientSettings (shrunk name; library copy safetynet/).
package com.google.android.gms.common.internal;

public final class b_2 {
}
