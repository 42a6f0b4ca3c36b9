/*
 * Handles the two buttons of LogoutBottomSheet, chosen by kind. Kind 0 logs out: it clears the
 * session preferences, signs out of Firebase, starts OnBoardingActivity in a fresh task and
 * finishes the current activities. Any other kind just dismisses the sheet.
 */
package ui.logout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.seldavik.zed.ui.onboarding.OnBoardingActivity;

import app.helpers.PrefsHelper;
import t6.e_2;

public final class LogoutClickListener implements android.view.View.OnClickListener {
    public final int kind;

    public LogoutClickListener(LogoutBottomSheet owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
                case 0: {
                    LogoutBottomSheet owner = this.owner;
                    e_2.o(owner, "this$0");
                    PrefsHelper prefsHelper = owner.session;
                    // Session preferences are wiped before sign-out and navigation.
                    prefsHelper.prefsEditor.clear();
                    prefsHelper.prefsEditor.apply();
                    final Intent intent = new Intent(owner.getContext(), OnBoardingActivity.class);
                    FirebaseAuth.getInstance().signOut();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // CLEAR_TASK together with NEW_TASK makes OnBoardingActivity the only activity
                    // in its task, so Back cannot return to logged-in screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    owner.startActivity(intent);
                    Activity activity = owner.getActivity();
                    if (activity != null) {
                        // finishAffinity also closes the activities below this one in the current
                        // task that share its affinity.
                        activity.finishAffinity();
                    }

                    return;
                }
                default: {
                    com.google.android.material.bottomsheet.BottomSheetDialogFragment owner = this.owner;
                    e_2.o(owner, "this$0");
                    owner.dismiss();
                    return;
                }
        }
    }
    public final LogoutBottomSheet owner;
}
