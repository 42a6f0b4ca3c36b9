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

import com.seldavik.zed.R;
import com.seldavik.zed.data.models.User;
import com.seldavik.zed.ui.group.manageGroups.createGroup.CreateGroupFragment;

import e2.g_2;

import f3.j_2;

import java.io.File;
import java.util.Objects;

import app.checks.NullChecks;

import app.helpers.PrefsHelper;

import app.text.StringUtils;

import s2.m_2;

import y2.l_2;

import z0.n_2;

/**
 * Serves two callbacks for one fragment. d shows a User as a member, and a handles the image
 * picker result.
 */
public final class GroupPickerCallback implements e.b_2, n_2 {
    public final CreateGroupFragment fragment;

    public GroupPickerCallback(CreateGroupFragment createGroupFragment, int i) {
        this.fragment = createGroupFragment;
    }

    @Override
    public void d(Object object) {
        CreateGroupFragment createGroupFragment = this.fragment;
        // A null user is ignored.
        User user = (User) object;
        if (user != null) {
            View view = createGroupFragment.T;
            View view2 = null;
            ((TextView) (view == null ? null : view.findViewById(R.id.tv_member_name))).setText(user.getName());
            e2.h_2 requestManager = e2.b_2.f(createGroupFragment.W());
            PrefsHelper prefsHelper = createGroupFragment.utils;
            if (prefsHelper != null) {
                // The picture comes from the stored profile pic, not from user.
                g_2<Drawable> requestBuilder = requestManager.m(prefsHelper.getProfilePic());
                View view3 = createGroupFragment.T;
                if (view3 != null) {
                    view2 = view3.findViewById(R.id.member_profile_pic);
                }
                requestBuilder.D((ImageView) view2);
                user.getPhoneNum();
                return;
            }
            NullChecks.throwUninitializedPropertyAccessException("utils");
            throw null;
        }
    }

    @Override
    public void a(Object object) {
        CreateGroupFragment createGroupFragment = this.fragment;
        e.a_2 activityResult = (e.a_2) object;
        int none = CreateGroupFragment.NONE;
        NullChecks.checkNotNullParameter(createGroupFragment, "this$0");
        // -1 is Activity.RESULT_OK. Any other result, or OK with no intent, falls through to the
        // toast check. OK with an intent but no data returns without a toast.
        if (activityResult.p == -1) {
            Intent intent = activityResult.q;
            if (intent != null) {
                if (intent.getData() != null) {
                    Uri data = intent.getData();
                    NullChecks.checkNotNull(data);
                    createGroupFragment.imageUri = data;
                    // groupDescription is reused to hold the URI string. CreateGroupClickListener
                    // checks it to decide whether to upload a logo.
                    createGroupFragment.groupDescription = data.toString();
                    String path = createGroupFragment.groupDescription;
                    NullChecks.checkNotNull(path);
                    File file = new File(path);
                    // groupName is cleared first, so a name from an earlier pick does not survive
                    // when none is found now.
                    createGroupFragment.groupName = null;
                    String source = createGroupFragment.groupDescription;
                    NullChecks.checkNotNull(source);
                    if (StringUtils.startsWith(source, "content://", false, 2)) {
                        // Read the display name of the picked content
                        Cursor cursor = null;
                        Activity activity = createGroupFragment.i();
                        if (activity != null) {
                            ContentResolver contentResolver = activity.getContentResolver();
                            if (contentResolver != null) {
                                Uri uri = createGroupFragment.imageUri;
                                if (uri == null) {
                                    NullChecks.throwUninitializedPropertyAccessException("uri");
                                    throw null;
                                }
                                cursor = contentResolver.query(uri, null, null, null, null);
                            }
                        }
                        // The cursor is closed in finally even if reading the column throws.
                        try {
                            if (cursor != null && cursor.moveToFirst()) {
                                // Only the first row is read.
                                createGroupFragment.groupName = cursor.getString(cursor.getColumnIndex("_display_name"));
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else {
                        String filePath = createGroupFragment.groupDescription;
                        NullChecks.checkNotNull(filePath);
                        if (StringUtils.startsWith(filePath, "file://", false, 2)) {
                            createGroupFragment.groupName = file.getName();
                        }
                    }
                    l_2 retriever = e2.b_2.c(createGroupFragment.k());
                    Objects.requireNonNull(retriever);
                    Objects.requireNonNull(createGroupFragment.k(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
                    e2.h_2 requestManager;
                    if (j_2.h()) {
                        requestManager = retriever.b(createGroupFragment.k().getApplicationContext());
                    } else {
                        if (createGroupFragment.i() != null) {
                            retriever.f.c(createGroupFragment.i());
                        }
                        FragmentManager fragmentManager = createGroupFragment.j();
                        requestManager = retriever.g(createGroupFragment.k(), fragmentManager, createGroupFragment, createGroupFragment.B());
                    }
                    Uri imageUri = createGroupFragment.imageUri;
                    if (imageUri == null) {
                        NullChecks.throwUninitializedPropertyAccessException("uri");
                        throw null;
                    }
                    Objects.requireNonNull(requestManager);
                    g_2 requestBuilder = new g_2<>(requestManager.p, requestManager, Drawable.class, requestManager.q).E(imageUri);
                    // These options are built once, stored in P, and reused on later picks.
                    if (b3.f_2.P == null) {
                        b3.f_2 options = new b3.f_2().v(m_2.b, new s2.j_2());
                        options.b();
                        b3.f_2.P = options;
                    }
                    g_2 optionsBuilder = requestBuilder.a(b3.f_2.P);
                    View view = createGroupFragment.T;
                    optionsBuilder.D((ImageView) (view != null ? view.findViewById(R.id.group_pic) : null));
                    return;
                }
                return;
            }
        }
        // Reached on a non-OK result or a missing intent. groupName may still hold a name from an
        // earlier pick, and then no toast is shown.
        String groupName = createGroupFragment.groupName;
        boolean noFileChosen = groupName == null || groupName.length() == 0;
        if (noFileChosen) {
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(createGroupFragment.Y(), "No file chosen", 1).show();
        }
    }
}
