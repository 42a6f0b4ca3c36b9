// Compile-level stand-in for Firebase Storage's NetworkRequest (library copy app/upload2): a request's
// method, address and headers.
package app.upload2;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public abstract class UploadRequest {
    public final t9.e_2 storageReferenceUri;
    public final com.google.firebase.FirebaseApp app;
    public final Map<String, String> headers = new HashMap<>();

    public UploadRequest(t9.e_2 storageReferenceUri, com.google.firebase.FirebaseApp app) {
        this.storageReferenceUri = storageReferenceUri;
        this.app = app;
    }

    /** The HTTP method. */
    public abstract String getMethod();

    /** The address: the stored object's, unless a request names another. */
    public Uri getUri() {
        return storageReferenceUri.httpUri;
    }
}
