/*
 * Drives the phone sign-in flow from the number screen to the code screen under Robolectric, using
 * the code TestSupport captures for the last verification request. Each request is counted through
 * log lines tagged FirebaseAuth: one request on opening and a second after resend show that the
 * screen does not ask twice. A correct code routes a new user to user details and an already
 * stored user to home, and the new-user case checks that the login lands in the Data preferences.
 * The remaining cases call the fragment's callbacks and completion handler directly to check
 * failure messages, and late callbacks after the screen closes.
 */
package com.seldavik.zed.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.seldavik.zed.R;
import com.seldavik.zed.TestSupport;
import com.seldavik.zed.ui.auth.userDetails.UserDetailsActivity;
import com.seldavik.zed.ui.auth.verification.OtpVerificationFragment;
import com.seldavik.zed.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.data.OnCompleteHandler;

@RunWith(RobolectricTestRunner.class)
public class OtpVerificationTest {

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    @Test
    public void wrongCodeStaysAndRightCodeSignsInNewUser() {
        AuthActivity activity = openCodeScreen();
        // Exactly one verification request is made when the code screen opens.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAuth").size());
        String code = TestSupport.lastAuthCode();

        // Chooses a code that is surely wrong: if the real code is 000000 it uses 111111,
        // otherwise 000000.
        enterCode(activity, code.equals("000000") ? "111111" : "000000");
        assertTrue(hasText(activity.getWindow().getDecorView(), "Invalid OTP!"));
        // A wrong code starts no activity and keeps the auth activity open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        enterCode(activity, code);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = activity.getSharedPreferences("Data", Context.MODE_PRIVATE);
        // After the right code, the logged-in flag and the phone number are in the Data
        // preferences.
        assertTrue(prefs.getBoolean("isLoggedIn", false));
        assertEquals(TestSupport.PHONE, prefs.getString("phoneNum", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rightCodeTakesStoredUserHome() {
        // With TestSupport.signIn run first, the right code leads straight home instead of to the
        // details form.
        TestSupport.signIn();
        AuthActivity activity = openCodeScreen();

        enterCode(activity, TestSupport.lastAuthCode());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void resendAfterTheTimerSendsACodeThatSignsIn() {
        AuthActivity activity = openCodeScreen();
        // Advances the main looper past the resend timer so the resend link becomes active.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        activity.findViewById(R.id.didnt_receive_sms).performClick();
        TestSupport.idle();
        // The resend makes a second request, and its code, not the first, is the one entered next.
        assertEquals(2, ShadowLog.getLogsForTag("FirebaseAuth").size());

        enterCode(activity, TestSupport.lastAuthCode());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void openingAsksOnceAndLateCallbacksAfterLeavingTouchNoView() {
        AuthActivity activity = openCodeScreen();
        OtpVerificationFragment fragment = codeScreen(activity);
        // Filters the fragment's own log lines to those starting with onCodeSent to count code
        // deliveries.
        assertEquals(1, ShadowLog.getLogsForTag(fragment.tag).stream().filter(l -> l.msg.startsWith("onCodeSent")).count());

        // Leaves the code screen, then fires a late code callback and the resend runnable. Neither
        // may touch the destroyed views, yet the new id is still recorded.
        activity.onBackPressed();
        TestSupport.idle();
        fragment.callbacks.onCodeSent("late", null);
        fragment.showResendLink.run();
        assertEquals("late", fragment.verificationId);
    }

    @Test
    public void failuresHideTheProgressAndTellTheUser() {
        AuthActivity activity = openCodeScreen();
        OtpVerificationFragment fragment = codeScreen(activity);
        View progress = activity.findViewById(R.id.verification_progress);

        // Shows the progress first so the assertion proves the failure path hides it.
        progress.setVisibility(View.VISIBLE);
        // A failed sign-in task is passed to the handler directly to reach the generic failure
        // message.
        new OnCompleteHandler(fragment).onComplete(Tasks.forException(new FirebaseException("network error")));
        TestSupport.idle();
        assertEquals(View.INVISIBLE, progress.getVisibility());
        assertTrue(hasText(activity.getWindow().getDecorView(), "Sign-in failed. Please try again"));

        progress.setVisibility(View.VISIBLE);
        // A quota failure from verification maps to its own message rather than the generic one.
        fragment.callbacks.onVerificationFailed(new FirebaseTooManyRequestsException("quota exceeded"));
        TestSupport.idle();
        assertEquals(View.INVISIBLE, progress.getVisibility());
        assertTrue(hasText(activity.getWindow().getDecorView(), "Too many requests. Please try later"));
    }

    private static OtpVerificationFragment codeScreen(AuthActivity activity) {
        // The code screen is the first child of the navigation host, which is the activity's
        // primary navigation fragment.
        return (OtpVerificationFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0);
    }

    private static AuthActivity openCodeScreen() {
        // Enters the shared phone number and submits it, which opens the code screen and sends the
        // first code.
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        ((TextInputEditText) activity.findViewById(R.id.phone_input)).setText(TestSupport.PHONE);
        activity.findViewById(R.id.sign_in_button).performClick();
        TestSupport.idle();
        return activity;
    }

    private static void enterCode(AuthActivity activity, String code) {
        ((TextInputEditText) activity.findViewById(R.id.otp_input)).setText(code);
        activity.findViewById(R.id.verification_button).performClick();
        // Idling lets the verification complete and any next activity be recorded.
        TestSupport.idle();
    }

    /**
     * Walks the view tree depth first and reports whether any TextView shows exactly the given
     * text, so messages can be found without knowing their view ids.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
