/*
 * A plain GET request built from the upload config and app, using the parent's URI.
 */
package app.upload2;

public class GetUploadRequest extends UploadRequest {

    public GetUploadRequest(t9.e_2 uploadConfig, com.google.firebase.FirebaseApp app) {
        super(uploadConfig, app);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
