/*
 * Upload outcome callbacks; onRetry's count arrives already incremented by UploadRunnable.
 */
package app.upload;

public interface UploadCallback {
    void onUploadResult(w3.i_2 event, int newNumAttempts, boolean uploaded);
    void onRetry(w3.i_2 event, int newNumAttempts);
}
