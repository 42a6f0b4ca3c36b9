/*
 * Handles two kinds of click on the group-creation screen, chosen by the actionId given at
 * construction: 0 opens a JPEG picker through the fragment's imagePickerLauncher, and any other
 * value validates the group name and starts creation. The create path reads the name field,
 * appends the current user's phone number to the fragment's members list, disables the create
 * button, shows the progress bar and calls submitGroup. Whether a logo is uploaded depends on
 * groupDescription, which GroupPickerCallback fills with the picked image's URI string, so an
 * image must be picked before this click for the upload path to run.
 */
package app.groupui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.seldavik.zed.R;
import com.seldavik.zed.ui.group.manageGroups.createGroup.CreateGroupFragment;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.helpers.PrefsHelper;

import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;

public final class CreateGroupClickListener implements View.OnClickListener {
    /**
     * 0 selects the picker action; every other value selects group creation.
     */
    public final int actionId;
    public final CreateGroupFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                CreateGroupFragment createGroupFragment = this.fragment;
                int none = CreateGroupFragment.NONE;
                Intrinsics.checkNotNullParameter(createGroupFragment, "this$0");
                Intent intent = new Intent();
                intent.setType("image/jpeg");
                intent.setAction("android.intent.action.GET_CONTENT");
                // The picked result is delivered later to the launcher's registered callback, not
                // returned here.
                createGroupFragment.imagePickerLauncher.launch(intent, null);
                return;
            }
            default: {
                CreateGroupFragment createGroupFragment = this.fragment;
                int none = CreateGroupFragment.NONE;
                Intrinsics.checkNotNullParameter(createGroupFragment, "this$0");
                View view2 = createGroupFragment.getView();
                // If the view is null, the lookup is null and getText throws, so this assumes the view
                // exists.
                String name = ((EditText) (view2 == null ? null : view2.findViewById(R.id.edt_grp_name))).getText().toString();
                boolean isValid;
                // Only an empty name is rejected; a name of two spaces has length 2 and passes.
                if (name.length() == 0) {
                    View view3 = createGroupFragment.getView();
                    ((EditText) (view3 == null ? null : view3.findViewById(R.id.edt_grp_name))).setError("Please enter a valid group name!");
                    isValid = false;
                } else {
                    isValid = true;
                }
                if (isValid) {
                    ArrayList<String> arrayList = createGroupFragment.members;
                    PrefsHelper prefsHelper = createGroupFragment.utils;
                    if (prefsHelper != null) {
                        String phoneNumber = prefsHelper.getPhoneNumber();
                        // A null phone number throws here, before anything is added to members.
                        Intrinsics.checkNotNull(phoneNumber);
                        arrayList.add(phoneNumber);
                        View view4 = createGroupFragment.getView();
                        ((MaterialButton) (view4 == null ? null : view4.findViewById(R.id.btn_create_grp))).setEnabled(false);
                        View view5 = createGroupFragment.getView();
                        ((ProgressBar) (view5 == null ? null : view5.findViewById(R.id.progress_bar))).setVisibility(View.VISIBLE);
                        int i = 0;
                        String str = createGroupFragment.groupDescription;
                        // A null or empty groupDescription means no image was picked, so the group
                        // is submitted with false and no upload starts.
                        if (str == null || str.length() == 0) {
                            i = 1;
                        }
                        if (i != 0) {
                            createGroupFragment.submitGroup(name, false);
                            return;
                        }
                        Uri uri = createGroupFragment.imageUri;
                        if (uri != null) {
                            Dispatchers contexts = Dispatchers.INSTANCE;
                            // launch returns without waiting, so submitGroup(name, true) is called
                            // before the upload coroutine has finished.
                            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UploadGroupLogoCoroutine(createGroupFragment, uri, null));
                            createGroupFragment.submitGroup(name, true);
                            return;
                        }
                        // Reached when groupDescription is set but imageUri is not, which throws
                        // as a lateinit property access.
                        Intrinsics.throwUninitializedPropertyAccessException("uri");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("utils");
                    throw null;
                }
                return;
            }
        }
    }

    public CreateGroupClickListener(CreateGroupFragment createGroupFragment, int i) {
        this.actionId = i;
        this.fragment = createGroupFragment;
    }
}
