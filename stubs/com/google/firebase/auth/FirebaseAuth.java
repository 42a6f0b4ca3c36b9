// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase:firebase-auth is not served here): a
// plain phone sign-in, one per running Application. verifyPhoneNumber makes a random verification id
// and a random 6-digit code and "sends" the code by writing it to the log (the SMS outbox a person
// reads: tag "FirebaseAuth", "SMS to <number>: <code> is your verification code"); signing in succeeds
// only with that code for that id. As the real service does, a repeated request for a number within
// the timeout, without a resend token, sends no new code and hands back the id of the one sent.
package com.google.firebase.auth;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {

    private static final String TAG = "FirebaseAuth";

    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private final SecureRandom random = new SecureRandom();
    /** verification id -> {phone number, code, elapsedRealtime when sent} */
    private final Map<String, String[]> sentCodes = new HashMap<>();
    /** phone number -> verification id of the last code sent to it */
    private final Map<String, String> lastIds = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    /** Completes on the main thread; fails with FirebaseAuthInvalidCredentialsException unless the code was sent for the id. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        TaskExecutors.MAIN_THREAD.execute(() -> {
            FirebaseUser user = null;
            synchronized (this) {
                String[] sent = sentCodes.get(credential.verificationId);
                if (sent != null && sent[1].equals(credential.smsCode)) {
                    sentCodes.remove(credential.verificationId);
                    user = new FirebaseUser(sent[0]);
                    currentUser = user;
                }
            }
            if (user != null) {
                FirebaseUser signedIn = user;
                source.setResult(() -> signedIn);
            } else {
                source.setException(new FirebaseAuthInvalidCredentialsException(
                        "The sms verification code used to create the phone auth credential is invalid."));
            }
        });
        return source.getTask();
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /**
     * A new id and code, unless one sent to the number within the timeout is still unused and no
     * resend token is given; onCodeSent through the options' executor either way.
     */
    void sendCode(PhoneAuthOptions options) {
        long now = SystemClock.elapsedRealtime();
        String verificationId;
        String code = null;
        synchronized (this) {
            verificationId = lastIds.get(options.phoneNumber);
            String[] sent = verificationId == null ? null : sentCodes.get(verificationId);
            if (options.forceResendingToken != null || sent == null
                    || now - Long.parseLong(sent[2]) >= options.timeoutSeconds * 1000) {
                verificationId = new BigInteger(130, random).toString(32);
                code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                sentCodes.put(verificationId, new String[]{options.phoneNumber, code, Long.toString(now)});
                lastIds.put(options.phoneNumber, verificationId);
            }
        }
        if (code != null) {
            Log.i(TAG, "SMS to " + options.phoneNumber + ": " + code + " is your verification code");
        }
        String id = verificationId;
        PhoneAuthProvider.ForceResendingToken token = new PhoneAuthProvider.ForceResendingToken();
        options.executor.execute(() -> options.callbacks.onCodeSent(id, token));
    }
}
