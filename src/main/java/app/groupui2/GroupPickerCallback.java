/*
 * Fills the group-creation screen from two sources. d shows an observed User's name and loads a
 * picture into the member row; onActivityResult takes the picked image URI, stores it as imageUri
 * and, as a string, in groupDescription, works out a file name into groupName, and shows the image
 * circle-cropped in group_pic. CreateGroupClickListener later reads groupDescription and imageUri
 * to decide whether to upload a logo, while groupName decides whether the No file chosen toast
 * appears.
 */
package app.groupui2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.seldavik.zed.R;
import com.seldavik.zed.data.models.User;
import com.seldavik.zed.ui.group.manageGroups.createGroup.CreateGroupFragment;

import com.bumptech.glide.Glide;

import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.helpers.PrefsHelper;

import kotlin.text.StringsKt;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestOptions;

import z0.n_2;

/**
 * Serves two callbacks for one fragment. d shows a User as a member, and onActivityResult handles the image
 * picker result.
 */
public final class GroupPickerCallback implements ActivityResultCallback, n_2 {
    public final CreateGroupFragment fragment;

    public GroupPickerCallback(CreateGroupFragment createGroupFragment, int i) {
        this.fragment = createGroupFragment;
    }

    @Override
    public void d(Object object) {
        CreateGroupFragment createGroupFragment = this.fragment;
        User user = (User) object;
        // A null User leaves the member row unchanged.
        if (user != null) {
            View view = createGroupFragment.getView();
            View view2 = null;
            ((TextView) (view == null ? null : view.findViewById(R.id.tv_member_name))).setText(user.getName());
            RequestManager requestManager = Glide.with(createGroupFragment.requireActivity());
            PrefsHelper prefsHelper = createGroupFragment.utils;
            if (prefsHelper != null) {
                // The picture comes from PrefsHelper rather than from the User argument, so it
                // does not change with the observed user.
                RequestBuilder<Drawable> requestBuilder = requestManager.load(prefsHelper.getProfilePic());
                View view3 = createGroupFragment.getView();
                if (view3 != null) {
                    view2 = view3.findViewById(R.id.member_profile_pic);
                }
                requestBuilder.into((ImageView) view2);
                user.getPhoneNum();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("utils");
            throw null;
        }
    }

    @Override
    public void onActivityResult(Object object) {
        CreateGroupFragment createGroupFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) object;
        int none = CreateGroupFragment.NONE;
        Intrinsics.checkNotNullParameter(createGroupFragment, "this$0");
        // Any result other than RESULT_OK, or OK with no intent, falls through to the
        // toast check. OK with an intent but no data returns without a toast.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                if (intent.getData() != null) {
                    Uri data = intent.getData();
                    Intrinsics.checkNotNull(data);
                    // Both fields are written before the name lookup, so they hold the new pick
                    // even when no name is found.
                    createGroupFragment.imageUri = data;
                    createGroupFragment.groupDescription = data.toString();
                    String path = createGroupFragment.groupDescription;
                    Intrinsics.checkNotNull(path);
                    File file = new File(path);
                    // Clearing the old name means a pick whose name can't be found leaves
                    // groupName null instead of keeping the previous file's name.
                    createGroupFragment.groupName = null;
                    String source = createGroupFragment.groupDescription;
                    Intrinsics.checkNotNull(source);
                    if (StringsKt.startsWith(source, "content://", false)) {
                        // Read the display name of the picked content
                        Cursor cursor = null;
                        Activity activity = createGroupFragment.getActivity();
                        if (activity != null) {
                            ContentResolver contentResolver = activity.getContentResolver();
                            if (contentResolver != null) {
                                Uri uri = createGroupFragment.imageUri;
                                if (uri == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("uri");
                                    throw null;
                                }
                                // A null projection returns all columns, from which _display_name
                                // is read below.
                                cursor = contentResolver.query(uri, null, null, null, null);
                            }
                        }
                        try {
                            // A null cursor or an empty result leaves groupName null.
                            if (cursor != null && cursor.moveToFirst()) {
                                createGroupFragment.groupName = cursor.getString(cursor.getColumnIndex("_display_name"));
                            }
                        } finally {
                            if (cursor != null) {
                                // Closing in finally releases the cursor even if reading the
                                // column throws.
                                cursor.close();
                            }
                        }
                    } else {
                        String filePath = createGroupFragment.groupDescription;
                        Intrinsics.checkNotNull(filePath);
                        // Any other scheme leaves groupName null, but the image is still shown
                        // below.
                        if (StringsKt.startsWith(filePath, "file://", false)) {
                            createGroupFragment.groupName = file.getName();
                        }
                    }
                    Uri imageUri = createGroupFragment.imageUri;
                    if (imageUri == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("uri");
                        throw null;
                    }
                    // circleCropTransform crops the picked image to a circle before it is set into
                    // group_pic.
                    RequestBuilder optionsBuilder = Glide.with(createGroupFragment).load(imageUri).apply(RequestOptions.circleCropTransform());
                    View view = createGroupFragment.getView();
                    optionsBuilder.into((ImageView) (view != null ? view.findViewById(R.id.group_pic) : null));
                    return;
                }
                return;
            }
        }
        // groupName still holds the last successful pick's name, so the toast shows only if no
        // earlier pick found one: cancelling on first open shows it, cancelling after picking a
        // named image does not.
        String groupName = createGroupFragment.groupName;
        boolean noFileChosen = groupName == null || groupName.length() == 0;
        if (noFileChosen) {
            Toast.makeText(createGroupFragment.requireContext(), "No file chosen", Toast.LENGTH_LONG).show();
        }
    }
}
