// Stand-in for Firebase Storage's StorageReference (firebase-storage is not served here): a path under
// the app's files dir. putFile copies the file there; the download URL is its file:// Uri.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.append(childPath.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(storage, childPath.toString());
    }

    /** Copies the file at uri (file: or content:) to this path; the task completes once copied. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        Context context = storage.app.getApplicationContext();
        File file = file();
        file.getParentFile().mkdirs();
        // The copy runs on the calling thread, so the task is already complete when putFile
        // returns. The real library uploads in the background.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new FileNotFoundException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            file.delete();
            task.source.setException(e);
            return task;
        }
        task.source.setResult(task.new TaskSnapshot());
        return task;
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.exists()) {
            // The real library fails here with a StorageException rather than a
            // FileNotFoundException.
            return Tasks.forException(new FileNotFoundException("Object does not exist at location " + path));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    private File file() {
        return new File(storage.app.getApplicationContext().getFilesDir(), path);
    }
}
