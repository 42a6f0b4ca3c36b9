/*
 * Checks the profile form a new user fills in after sign-in, under Robolectric. An empty name and
 * a malformed email are both flagged on one submit. Valid input stores the user under the users
 * node by phone number, marks details as entered in the Data preferences and opens home. The phone
 * number comes from preferences seeded before launch rather than from a real sign-in.
 */
package com.seldavik.zed.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.TestSupport;
import com.seldavik.zed.data.models.User;
import com.seldavik.zed.ui.auth.userDetails.UserDetailsActivity;
import com.seldavik.zed.ui.home.HomeActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDetailsTest {

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    @Test
    public void detailsAreSavedAndHomeOpens() {
        Context context = RuntimeEnvironment.getApplication();
        // Seeds the logged-in flag and phone number, since no sign-in ran; commit writes them
        // synchronously before the activity starts.
        context.getSharedPreferences("Data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLoggedIn", true).putString("phoneNum", TestSupport.PHONE).commit();
        UserDetailsActivity activity = Robolectric.buildActivity(UserDetailsActivity.class).setup().get();
        TestSupport.idle();
        TextInputLayout name = activity.findViewById(R.id.edt_name);
        TextInputLayout email = activity.findViewById(R.id.edt_email);

        email.getEditText().setText("not-an-email");
        // One submit must flag both fields: the empty name and the email that is not in a valid
        // form.
        activity.findViewById(R.id.btn_launch).performClick();
        assertEquals("Please enter a valid name!", String.valueOf(name.getError()));
        assertEquals("Please enter a valid email!", String.valueOf(email.getError()));

        // Picks the second avatar, whose name must become the stored profile picture.
        activity.findViewById(R.id.avatar2).performClick();
        name.getEditText().setText(TestSupport.NAME);
        email.getEditText().setText("asha@example.com");
        activity.findViewById(R.id.btn_launch).performClick();
        TestSupport.idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(context.getSharedPreferences("Data", Context.MODE_PRIVATE).getBoolean("isDetailsEntered", false));
        User stored = TestSupport.stored("users/" + TestSupport.PHONE).getValue(User.class);
        assertEquals(TestSupport.NAME, stored.getName());
        assertEquals("asha@example.com", stored.getEmail());
        // avatarNames follows the order of the avatar views, so the second avatar maps to index 1.
        assertEquals(activity.avatarNames.get(1), stored.getProfilePic());
    }
}
