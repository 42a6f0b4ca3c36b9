/*
 * Common abstract parent of the cancel and query resumable requests; adds nothing.
 */
package app.upload2;

public abstract class ResumableUploadRequest extends UploadRequest {
    public ResumableUploadRequest(t9.e_2 config, com.google.firebase.FirebaseApp app) {
        super(config, app);
    }
}
