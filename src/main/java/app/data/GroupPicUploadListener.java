package app.data;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.firebase.storage.StorageReference;

public final class GroupPicUploadListener implements OnCompleteListener {
    public final StorageReference pictureReference;
    public final GroupRepositoryImpl viewModel;

    public GroupPicUploadListener(
        StorageReference pictureReference,
        GroupRepositoryImpl viewModel) {
        this.pictureReference = pictureReference;
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete(Task it) {
        GroupRepositoryImpl viewModel = this.viewModel;
        // Proceeds only when it is successful and complete. Otherwise nothing is requested and no URL
        // is published.
        if (it.isSuccessful() && it.isComplete()) {
            // Requests the download URL of the uploaded picture
            // The handler publishes the resulting URL through the
            // repository's groupPicUrl.
            OnCompleteHandler handler = new OnCompleteHandler(viewModel);
            pictureReference.getDownloadUrl().addOnCompleteListener(TaskExecutors.MAIN_THREAD, handler);
        }
    }
}
