/*
 * A POST to the given upload URI with the resumable-protocol query command, asking the server for
 * the current state of that upload session.
 */
package app.upload2;

import android.net.Uri;

public class QueryUploadRequest extends ResumableUploadRequest {
    public final Uri uri;
    public QueryUploadRequest(t9.e_2 config, com.google.firebase.FirebaseApp app, Uri uri) {
        super(config, app);
        this.uri = uri;
        headers.put("X-Goog-Upload-Protocol", "resumable");
        headers.put("X-Goog-Upload-Command", "query");
    }

    @Override
    public String getMethod() {
        return "POST";
    }
    @Override
    public Uri getUri() {
        return uri;
    }

}
