/*
 * Checks the phone number screen under Robolectric. A number that is too short keeps the user on
 * the screen with an error, while the shared test number navigates to the code screen, which shows
 * that number.
 */
package com.seldavik.zed.ui.auth;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputEditText;
import com.seldavik.zed.R;
import com.seldavik.zed.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    @Test
    public void shortNumberShowsErrorAndGoodNumberOpensCodeScreen() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        TextInputEditText phone = activity.findViewById(R.id.phone_input);

        // Five digits is too short for a phone number, so the field shows its error and nothing
        // navigates.
        phone.setText("98765");
        activity.findViewById(R.id.sign_in_button).performClick();
        assertEquals("Invalid phone number.", String.valueOf(phone.getError()));

        phone.setText(TestSupport.PHONE);
        activity.findViewById(R.id.sign_in_button).performClick();
        // Idling lets the navigation to the code screen complete before its destination and text
        // are read.
        TestSupport.idle();
        assertEquals(R.id.otpVerificationFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals(TestSupport.PHONE,
                ((TextView) activity.findViewById(R.id.verification_phone_display)).getText().toString());
    }
}
