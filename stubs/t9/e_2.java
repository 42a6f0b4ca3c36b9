// Compile-level stand-in for Firebase Storage's StorageReferenceUri (shrunk name; library copy
// app/upload2): the HTTP address of a stored object.
package t9;

import android.net.Uri;

public final class e_2 {
    public final Uri httpUri;

    public e_2(Uri httpUri) {
        this.httpUri = httpUri;
    }
}
