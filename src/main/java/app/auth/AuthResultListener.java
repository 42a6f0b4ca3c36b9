/*
 * Reads the signed-in user's database record for OtpVerificationFragment and writes session state
 * through the fragment's PrefsHelper before navigating. Both branches mark the session logged in
 * and show the same toast. Only a found record also stores the profile picture and name and sets
 * the details-entered flag. After the chosen activity starts, the fragment's host activity is
 * finished.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.seldavik.zed.data.models.User;
import com.seldavik.zed.ui.auth.userDetails.UserDetailsActivity;
import com.seldavik.zed.ui.auth.verification.OtpVerificationFragment;
import com.seldavik.zed.ui.home.HomeActivity;

import app.helpers.PrefsHelper;

import com.google.firebase.database.ValueEventListener;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import t6.e_2;

/**
 * After sign-in, the snapshot decides where to go. When dataSnapshot.exists() is true, the stored
 * profile is cached and HomeActivity opens; otherwise UserDetailsActivity opens.
 */
public final class AuthResultListener implements ValueEventListener {
    /**
     * The fragment supplies the PrefsHelper (its utils field) and the Context used for toasts and
     * intents.
     */
    public final OtpVerificationFragment fragment;

    public AuthResultListener(OtpVerificationFragment otpVerificationFragment) {
        this.fragment = otpVerificationFragment;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        // Apart from the e_2.o call on the error, a cancelled read writes no preferences and opens
        // no activity, so the user stays on the current screen.
        e_2.o(databaseError, "error");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        Intent intent;
        e_2.o(dataSnapshot, "snapshot");
        OtpVerificationFragment otpVerificationFragment = this.fragment;
        if (dataSnapshot.exists()) {
            // getValue maps the snapshot onto User and can still yield null; the lines below then
            // store the text "null", because String.valueOf(null) returns that text.
            User user = dataSnapshot.getValue(User.class);
            PrefsHelper prefsHelper = otpVerificationFragment.utils;
            if (prefsHelper == null) {
                e_2.z("utils");
                throw null;
            }
            String profilePic = user == null ? null : user.getProfilePic();
            SharedPreferences.Editor editor = prefsHelper.prefsEditor;
            // commit writes synchronously, so the picture value is saved before the next activity
            // is started.
            editor.putString("profilePic", String.valueOf(profilePic)).commit();
            PrefsHelper prefsHelper2 = otpVerificationFragment.utils;
            if (prefsHelper2 == null) {
                e_2.z("utils");
                throw null;
            }
            prefsHelper2.setUserName(String.valueOf(user == null ? null : user.getName()));
            PrefsHelper prefsHelper3 = otpVerificationFragment.utils;
            if (prefsHelper3 == null) {
                e_2.z("utils");
                throw null;
            }
            prefsHelper3.setLoggedIn(true);
            PrefsHelper prefsHelper4 = otpVerificationFragment.utils;
            if (prefsHelper4 == null) {
                e_2.z("utils");
                throw null;
            }
            prefsHelper4.setDetailsEntered(true);
            Toast.makeText(otpVerificationFragment.getContext(), "You have been authenticated!", Toast.LENGTH_LONG).show();
            intent = new Intent(otpVerificationFragment.getContext(), HomeActivity.class);
        } else {
            // Only the logged-in flag is set here; the details-entered flag keeps whatever value
            // it already had.
            intent = new Intent(otpVerificationFragment.getContext(), UserDetailsActivity.class);
            PrefsHelper prefsHelper5 = otpVerificationFragment.utils;
            if (prefsHelper5 == null) {
                e_2.z("utils");
                throw null;
            }
            prefsHelper5.setLoggedIn(true);
            Toast.makeText(otpVerificationFragment.getContext(), "You have been authenticated!", Toast.LENGTH_LONG).show();
        }
        otpVerificationFragment.startActivity(intent);
        Activity activity = otpVerificationFragment.getActivity();
        // getActivity is null once the fragment is detached; the new activity has still been
        // started, and only finish is skipped.
        if (activity == null) {
            return;
        }
        activity.finish();
    }
}
