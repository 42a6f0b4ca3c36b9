/*
 * Handles two click actions of the OTP verification screen, using state kept on
 * OtpVerificationFragment: last resend time, phone number, resend token, auth instances,
 * callbacks, timer and verification id. Resending asks Firebase PhoneAuthProvider to send a new
 * code to the number and then restarts the countdown timer. Submitting builds a phone credential
 * from the stored verification id and the typed code, then signs in through FirebaseAuth. The
 * sign-in result goes to OnCompleteHandler.
 */
package app.auth;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.seldavik.zed.R;
import com.seldavik.zed.ui.auth.verification.OtpVerificationFragment;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import t6.e_2;

import androidx.fragment.app.FragmentActivity;

import app.data.OnCompleteHandler;

/**
 * One click listener class serves two actions of the fragment, and kind picks which. 0
 * resends the code; any other value submits the entered code.
 */
public final class OtpActionListener implements View.OnClickListener {
    /**
     * 0 selects resend. Every other value reaches the default branch and selects submit.
     */
    public final int kind;
    public final /* synthetic */ OtpVerificationFragment fragment;

    public /* synthetic */ OtpActionListener(OtpVerificationFragment otpVerificationFragment, int i) {
        this.kind = i;
        this.fragment = otpVerificationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        OtpVerificationFragment otpVerificationFragment = this.fragment;
        switch (i) {
            case 0:
                e_2.o(otpVerificationFragment, "this$0");
                // Resend is rate-limited. At least 60000 ms must pass since lastResendMillis was
                // stamped, and elapsedRealtime is used so clock changes don't matter. Otherwise
                // the user sees "Try after 1 minute".
                if (SystemClock.elapsedRealtime() - otpVerificationFragment.lastResendMillis >= 60000) {
                    ConstraintLayout constraintLayout = otpVerificationFragment.constraintLayout;
                    if (constraintLayout == null) {
                        e_2.z("constraintLayout");
                        throw null;
                    }
                    Snackbar.make(constraintLayout, "Otp sent", Snackbar.LENGTH_SHORT).show();
                    // The stamp is taken before the request is built, so a second tap within the
                    // next 60000 ms takes the wait path even if the request below throws.
                    otpVerificationFragment.lastResendMillis = SystemClock.elapsedRealtime();
                    String str = otpVerificationFragment.phoneNumber;
                    if (str == null) {
                        e_2.z("phoneNumber");
                        throw null;
                    }
                    // resendToken may be null; it is handed to PhoneAuthOptions as is.
                    PhoneAuthProvider.ForceResendingToken resendToken = otpVerificationFragment.resendToken;
                    FirebaseAuth firebaseAuth = otpVerificationFragment.auth;
                    if (firebaseAuth != null) {
                        // The stored number carries no prefix and "+91" is placed in front, so a
                        // stored "12345" becomes "+9112345".
                        String fullNumber = e_2.x("+91", str);
                        // Converting 60 seconds to seconds leaves 60, which passes the 0 to 120
                        // range check below.
                        Long timeout = TimeUnit.SECONDS.convert(60L, TimeUnit.SECONDS);
                        FragmentActivity activity = otpVerificationFragment.requireActivity();
                        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = otpVerificationFragment.callbacks;
                        Preconditions.checkNotNull(timeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
                        // A null callbacks field throws here, before verifyPhoneNumber is called,
                        // so no request is started.
                        Preconditions.checkNotNull(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
                        // Verification callbacks are delivered on the main thread executor.
                        Executor executor = TaskExecutors.MAIN_THREAD;
                        if (timeout < 0L || timeout > 120L) {
                            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
                        }
                        Preconditions.checkNotEmpty(fullNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
                        PhoneAuthProvider.verifyPhoneNumber(new PhoneAuthOptions(firebaseAuth, timeout, callbacks, executor,
                                fullNumber, activity, resendToken, null, null, false));
                        // The countdown restarts only after the code has been requested.
                        CountDownTimer countDownTimer = otpVerificationFragment.countDownTimer;
                        if (countDownTimer != null) {
                            countDownTimer.start();
                            return;
                        } else {
                            e_2.z("timer");
                            throw null;
                        }
                    }
                    e_2.z("auth");
                    throw null;
                }
                // Reached when fewer than 60000 ms have passed. With the stamp at 10000 and
                // elapsedRealtime at 50000, the gap is 40000 and the user is told to wait.
                ConstraintLayout constraintLayout2 = otpVerificationFragment.constraintLayout;
                if (constraintLayout2 != null) {
                    Snackbar.make(constraintLayout2, "Try after 1 minute", Snackbar.LENGTH_SHORT).show();
                    return;
                } else {
                    e_2.z("constraintLayout");
                    throw null;
                }
            default:
                e_2.o(otpVerificationFragment, "this$0");
                // With no verification id stored, the click does nothing.
                if (otpVerificationFragment.verificationId != null) {
                    View view2 = otpVerificationFragment.getView();
                    // The input is read afresh for each check. Empty text and text under 6
                    // characters both fall through to the "Invalid input" error. For example,
                    // "1234" fails the second check, while a 7 character entry passes because only
                    // a lower bound is checked.
                    if (String.valueOf(((TextInputEditText) (view2 == null ? null : view2.findViewById(R.id.otp_input))).getText()).length() != 0) {
                        View view3 = otpVerificationFragment.getView();
                        if (String.valueOf(((TextInputEditText) (view3 == null ? null : view3.findViewById(R.id.otp_input))).getText()).length() >= 6) {
                            View view4 = otpVerificationFragment.getView();
                            String valueOf = String.valueOf(((TextInputEditText) (view4 == null ? null : view4.findViewById(R.id.otp_input))).getText());
                            String str2 = otpVerificationFragment.verificationId;
                            e_2.l(str2);
                            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(str2, valueOf);
                            // OnCompleteHandler handles the result. The progress bar is
                            // shown as soon as the request is issued, not when it
                            // finishes.
                            Task<AuthResult> signInWithCredential = otpVerificationFragment.firebaseAuth.signInWithCredential(credential);
                            OnCompleteHandler onCompleteHandler = new OnCompleteHandler(otpVerificationFragment);
                            Objects.requireNonNull(signInWithCredential);
                            signInWithCredential.addOnCompleteListener(TaskExecutors.MAIN_THREAD, onCompleteHandler);
                            View view5 = otpVerificationFragment.getView();
                            ((ProgressBar) (view5 != null ? view5.findViewById(R.id.verification_progress) : null)).setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    // Error path for empty or short input: the field shows the message and no
                    // sign-in request is sent.
                    View view6 = otpVerificationFragment.getView();
                    ((TextInputEditText) (view6 != null ? view6.findViewById(R.id.otp_input) : null)).setError("Invalid input");
                    return;
                }
                return;
        }
    }
}
