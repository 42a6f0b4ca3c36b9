/*
 * Runs phone number verification with a one-time code. onViewCreated reads the number, starts a
 * 60-second countdown, schedules showResendLink and wires the click listeners. onStart then sends
 * the code through PhoneAuthProvider while codeRequested is set, and the callbacks object stores
 * the verification id and resend token, signs in on automatic completion or reports a failure.
 * codeRequested is shared by all of these steps and is saved in the instance state under the tag
 * key.
 */
package com.seldavik.zed.ui.auth.verification;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.seldavik.zed.R;

import java.util.concurrent.TimeUnit;

import app.auth.OtpActionListener;
import app.data.OnCompleteHandler;
import app.helpers.PrefsHelper;
import app.upload.TaskRunnable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class OtpVerificationFragment extends Fragment {

    /**
     * Serves both as the log tag and as the Bundle key for codeRequested.
     */
    public final String tag = "verificationfrag";

    /**
     * sendVerificationCode prepends "+91" to this value, so "12345" is sent as "+9112345".
     */
    public String phoneNumber;
    public FirebaseAuth auth;
    /**
     * Holds the id from the latest onCodeSent or onCodeAutoRetrievalTimeOut, whichever came last.
     */
    public String verificationId;
    public TextView timerText;
    /**
     * Posted 60 s after a first view creation and removed in onDestroy.
     */
    public Runnable showResendLink;
    /**
     * Bound to the main looper, so showResendLink runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public long lastResendMillis;
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * True from the moment a request is set up until verification completes or fails; while it
     * stays true, each onStart sends a new request.
     */
    public boolean codeRequested;
    public ConstraintLayout constraintLayout;
    public CountDownTimer countDownTimer;
    public PrefsHelper utils;
    /**
     * Used for sign-in, while auth, from the same getInstance call, is assigned in onCreateView
     * and used to build requests.
     */
    public final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new OtpVerificationFragment$AuthViewModelInitializer(this, null, null));

    /**
     * The runnable is given this fragment, so it keeps a reference to it until removed.
     */
    public OtpVerificationFragment() {
        this.showResendLink = new TaskRunnable(this);
    }

    @Override
    public void onDestroy() {
        // Drops the 60-second task posted in onViewCreated and stops the countdown, so neither
        // runs once the fragment is destroyed.
        handler.removeCallbacks(showResendLink);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    @Override
    public void onStart() {
        super.onStart();

        // onStart follows onViewCreated, so a first creation sends the code here, and a restore
        // with the flag still set sends again.
        if (codeRequested) {
            sendVerificationCode(phoneNumber);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The returned controller is unused; the call throws IllegalStateException when the view
        // has no navigation host.
        androidx.navigation.Navigation.findNavController(view);
        constraintLayout = view.findViewById(R.id.constraint_layout);
        Bundle b = getArguments();
        if (b != null) {
         phoneNumber = b.getString("phoneNumber");
        }
        // Without this, sendVerificationCode would build "+91null" from a missing argument.
        if (phoneNumber == null) {
            phoneNumber = "";
        }

        TextView phoneDisplay = getView().findViewById(R.id.verification_phone_display);
        phoneDisplay.setText(phoneNumber);

        timerText = view.findViewById(R.id.timer);
        // Counts down 60,000 ms in 1,000 ms steps, updating timerText on the main thread.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // toSeconds truncates, so 45,300 ms left is shown as "45 seconds".
                long v = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                timerText.setText(v + " seconds");
            }

            @Override
            public void onFinish() {
                timerText.setText("Time out");
            }
        };

        // Reads the flag that onSaveInstanceState stored under tag.
        if (savedInstanceState != null) {
            codeRequested = savedInstanceState.getBoolean(tag);
        }

        // Asks onStart, which follows, to send, then schedules showResendLink, starts the countdown
        // and wires the resend link only when no request is outstanding. After a restore with the
        // flag set, none of this happens.
        if (!codeRequested) {
            codeRequested = true;
            handler.postDelayed(showResendLink, 60000);
            countDownTimer.start();
            TextView didNotReceiveSms = getView().findViewById(R.id.didnt_receive_sms);
            // This listener is set only on a first creation; the verify listener below is set on
            // every creation.
            didNotReceiveSms.setOnClickListener(new OtpActionListener(this, 0));
        }
        Button verifyButton = getView().findViewById(R.id.verification_button);
        verifyButton.setOnClickListener(new OtpActionListener(this, 1));
    }

    /**
     * Receives the results of each request built in sendVerificationCode and updates the shared
     * fields and, while a view exists, the progress bar.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks=new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeAutoRetrievalTimeOut(@NonNull String p0) {
            super.onCodeAutoRetrievalTimeOut(p0);
            // Keeps the id given at auto-retrieval timeout, replacing any id stored by onCodeSent.
            verificationId = p0;
        }
        @Override
        public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
            Log.d(tag, "onVerificationCompleted:" + credential);

            // Cleared first so that a later onStart does not start a new request.
            codeRequested = false;

            Task task=firebaseAuth.signInWithCredential(credential);
            // OnCompleteHandler gets this fragment and receives the sign-in result.
            OnCompleteHandler onCompleteHandler=new OnCompleteHandler(OtpVerificationFragment.this);
            task.addOnCompleteListener(onCompleteHandler);

        }

        @Override
        public void onVerificationFailed(@NonNull FirebaseException e) {
            Log.w(tag, "onVerificationFailed", e);
            // Ends the outstanding request, hides the progress and tells the user why.
            codeRequested = false;
            String message = "Verification failed. Please try again";
            // Only these two exception types get their own message; any other failure keeps the
            // default text.
            if (e instanceof FirebaseAuthInvalidCredentialsException){
                Log.w(tag, "onVerificationFailed", e);
                message = "Invalid phone number!";
            } else if (e instanceof FirebaseTooManyRequestsException){
                Log.w(tag, "onVerificationFailed", e);
                message = "Too many requests. Please try later";
            }
            // Without a view there is nothing to update, but codeRequested has already been
            // cleared.
            if (getView() == null) {
                return;
            }
            getView().findViewById(R.id.verification_progress).setVisibility(View.INVISIBLE);
            Snackbar.make(constraintLayout, message, Snackbar.LENGTH_SHORT).show();

        }

        @Override
        public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken token) {
            Log.d(tag, "onCodeSent:" + verificationId);
           // The parameter shadows the field, so the outer instance is named.
           OtpVerificationFragment.this.verificationId = verificationId;
            resendToken = token;
            // A code may arrive after the view is gone; only the id and token are kept then.
            if (getView() == null) {
                return;
            }

            ProgressBar verificationProgress = getView().findViewById(R.id.verification_progress);
            verificationProgress.setVisibility(View.INVISIBLE);

        }
    };

    /**
     * Needs auth set by onCreateView, an attached activity for requireActivity and a non-null
     * view; the call from onStart meets all three. The progress bar shown here is hidden by
     * onCodeSent or onVerificationFailed.
     */
    public final void sendVerificationCode(String phoneNumber) {
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(auth)
                        .setPhoneNumber("+91"+phoneNumber)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(requireActivity())
                        .setCallbacks(callbacks)          // OnVerificationStateChangedCallbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);

        ProgressBar verificationProgress = getView().findViewById(R.id.verification_progress);
        verificationProgress.setVisibility(View.VISIBLE);
        // Set after the request so that a later onStart sends again until a callback clears it.
        codeRequested = true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Assigned here, before onStart can call sendVerificationCode, which reads it.
        auth=FirebaseAuth.getInstance();
        utils=new PrefsHelper(requireContext());
        return inflater.inflate(R.layout.fragment_otp_verification, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Restored in onViewCreated to decide whether to restart the countdown.
        outState.putBoolean(tag, codeRequested);
        super.onSaveInstanceState(outState);
    }
}
