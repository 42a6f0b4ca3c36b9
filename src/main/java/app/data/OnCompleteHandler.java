package app.data;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.database.FirebaseDatabase;
import com.seldavik.zed.R;
import com.seldavik.zed.ui.auth.verification.OtpVerificationFragment;

import java.util.Objects;

import app.auth.AuthResultListener;
import app.helpers.PrefsHelper;
import timber.log.Timber;

/**
 * One completion listener serves three unrelated tasks. The constructor used sets type, and onComplete()
 * casts target to match it.
 */
public final class OnCompleteHandler implements OnCompleteListener {
    public final int type;
    public final Object target;

    public OnCompleteHandler(GroupRepositoryImpl groupRepositoryImpl) {
        this.type = 0;
        this.target = groupRepositoryImpl;
    }

    public OnCompleteHandler(PrefsHelper prefsHelper) {
        this.type = 1;
        this.target = prefsHelper;
    }

    public OnCompleteHandler(OtpVerificationFragment otpVerificationFragment) {
        this.type = 2;
        this.target = otpVerificationFragment;
    }

    @Override
    public final void onComplete(Task task) {
        switch (type) {
            case 0:
                {
                    // Publishes the download URL of the uploaded group picture
                    GroupRepositoryImpl repository = (GroupRepositoryImpl) target;
                    // A failed task has no result, so nothing is published, as for a failed upload.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    // The task result must be a Uri. Its text form is published to groupPicUrl.
                    repository.groupPicUrl.k(((Uri) task.getResult()).toString());
                    return;
                }
            case 1:
                {
                    PrefsHelper utils = (PrefsHelper) target;
                    // On failure only a warning is logged, and the stored token and its remote
                    // copy stay unchanged.
                    if (!task.isSuccessful()) {
                        Log.w("fcm", "Fetching FCM registration token failed", task.getException());
                    } else {
                        String token = (String) task.getResult();
                        Objects.requireNonNull(token);
                        // The token is saved locally first, then written under tokens/<phone
                        // number>.
                        utils.prefsEditor.putString("fcmToken", token).commit();
                        FirebaseDatabase.getInstance().getReference("tokens/" + utils.getPhoneNumber()).setValue(token);
                        Log.d("fcm", "FCM token received");
                    }
                    return;
                }
            default:
                {
                    OtpVerificationFragment fragment = (OtpVerificationFragment) target;
                    // On success the logged-in flag and phone number are committed before the user
                    // record is read.
                    if (task.isSuccessful()) {
                        fragment.utils.setLoggedIn(true);
                        fragment.utils.prefsEditor.putString("phoneNum", fragment.phoneNumber).commit();
                        fragment.utils.fetchToken();
                        FirebaseDatabase.getInstance().getReference("users/" + fragment.phoneNumber).addListenerForSingleValueEvent(new AuthResultListener(fragment));
                    } else {
                        Exception exception = task.getException();
                        // The failure is logged to each planted Timber tree with no format
                        // arguments.
                        Timber.w(exception, "signInWithCredential:failure");
                        // Nothing is shown once the screen's view is gone.
                        View view = fragment.getView();
                        if (view == null) {
                            return;
                        }
                        // Every failure shows the snackbar and hides the progress bar; an invalid
                        // code is named as such, any other failure asks to try again.
                        Snackbar snackbar = Snackbar.make(fragment.constraintLayout, task.getException() instanceof FirebaseAuthInvalidCredentialsException
                                ? "Invalid OTP!" : "Sign-in failed. Please try again", Snackbar.LENGTH_SHORT);
                        ColorStateList list = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.matte_red));
                        snackbar.getView().setBackgroundTintList(list);
                        snackbar.show();
                        // INVISIBLE, not GONE, so the progress bar keeps its layout space.
                        ((ProgressBar) view.findViewById(R.id.verification_progress)).setVisibility(View.INVISIBLE);
                    }
                    return;
                }
        }
    }
}
