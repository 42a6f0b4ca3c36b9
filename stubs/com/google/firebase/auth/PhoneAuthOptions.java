// Stand-in for Firebase Auth's PhoneAuthOptions (firebase-auth is not served here): what
// PhoneAuthProvider.verifyPhoneNumber needs; build() checks as the real one does.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class PhoneAuthOptions {

    final FirebaseAuth auth;
    final Long timeoutSeconds;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final Executor executor;
    final String phoneNumber;
    final Activity activity;
    final PhoneAuthProvider.ForceResendingToken forceResendingToken;

    /** The last three (multi-factor session and info, silent) are not used here. */
    public PhoneAuthOptions(FirebaseAuth auth, Long timeoutSeconds,
            PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Executor executor,
            String phoneNumber, Activity activity,
            PhoneAuthProvider.ForceResendingToken forceResendingToken, Object multiFactorSession,
            Object multiFactorInfo, boolean silent) {
        this.auth = auth;
        this.timeoutSeconds = timeoutSeconds;
        this.callbacks = callbacks;
        this.executor = executor;
        this.phoneNumber = phoneNumber;
        this.activity = activity;
        this.forceResendingToken = forceResendingToken;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder(auth);
    }

    public static final class Builder {
        private final FirebaseAuth auth;
        private String phoneNumber;
        private Long timeoutSeconds;
        private Activity activity;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        Builder(FirebaseAuth auth) {
            this.auth = auth;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            this.timeoutSeconds = TimeUnit.SECONDS.convert(timeout, unit);
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public PhoneAuthOptions build() {
            if (timeoutSeconds == null) {
                throw new NullPointerException("You must specify an auto-retrieval timeout; please call #setTimeout()");
            }
            if (callbacks == null) {
                throw new NullPointerException("You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
            }
            if (timeoutSeconds < 0L || timeoutSeconds > 120L) {
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            }
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                throw new IllegalArgumentException("The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
            }
            // Always builds with no resend token, because this Builder has no
            // setForceResendingToken, unlike Firebase's. So FirebaseAuth.sendCode hands back the
            // recent unused code's id instead of sending a new one while the timeout lasts.
            return new PhoneAuthOptions(auth, timeoutSeconds, callbacks, TaskExecutors.MAIN_THREAD,
                    phoneNumber, activity, null, null, null, false);
        }
    }
}
