package app.data;

import s5.x_2;

import s9.s_2;

public final class GroupPicUploadListener implements s5.d_2 {
    public final s9.i_2 groupPicUploader;
    public final GroupRepositoryImpl viewModel;

    public GroupPicUploadListener(
        s9.i_2 groupPicUploader,
        GroupRepositoryImpl viewModel) {
        this.groupPicUploader = groupPicUploader;
        this.viewModel = viewModel;
    }

    @Override
    public final void a(s5.i_2 it) {
        s9.i_2 groupPicUploader = this.groupPicUploader;
        GroupRepositoryImpl viewModel = this.viewModel;
        // Proceeds only when both p() and o() are true. Otherwise nothing is requested and no URL
        // is published.
        if (it.p() && it.o()) {
            // Requests the download URL of the uploaded picture
            s5.j_2 taskCompletionSource = new s5.j_2<>();
            s_2 scheduler = s_2.a_5;
            s_2 schedulerCopy = s_2.a_5;
            s9.d_2 getDownloadUri = new s9.d_2(groupPicUploader, taskCompletionSource);
            // The lookup runs on s_2.c. The handler then publishes the resulting URL through the
            // repository's groupPicUrl.
            s_2.c.execute(getDownloadUri);
            x_2 result = taskCompletionSource.a;
            OnCompleteHandler handler = new OnCompleteHandler(viewModel);
            result.r(s5.k_2.a, handler);
        }
    }
}
