/*
 * Robolectric tests that the logout sheet's yes button ends the session, both on the sheet as
 * first shown and on the sheet rebuilt after the activity is recreated. Both tests run yesLogsOut,
 * which signs in, opens SettingsActivity, taps the logout card and finds the sheet by its "logout"
 * tag among the settings fragment's children. The test then expects the "Data" preferences to have
 * lost the login flag and phone number, Firebase to have no current user, and OnBoardingActivity
 * to have been started. TestSupport.tearDown runs after each test.
 */
package com.seldavik.zed.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.seldavik.zed.R;
import com.seldavik.zed.TestSupport;
import com.seldavik.zed.ui.onboarding.OnBoardingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    @Test
    public void yesClearsTheSessionAndOpensOnboarding() {
        yesLogsOut(false);
    }

    @Test
    public void yesLogsOutFromTheSheetRecreatedByARotation() {
        yesLogsOut(true);
    }

    /**
     * With rotate true, the activity is recreated after the sheet is shown, so the lookup below
     * finds the sheet the fragment manager restored, not the one the click created.
     */
    private static void yesLogsOut(boolean rotate) {
        TestSupport.signIn();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        TestSupport.idle();
        controller.get().findViewById(R.id.card_view_logout).performClick();
        TestSupport.idle();
        if (rotate) {
            controller.recreate();
            TestSupport.idle();
        }
        // Read the activity again after the optional recreate, because recreate replaces the
        // instance the controller holds.
        SettingsActivity activity = controller.get();
        // Takes the first child of the primary navigation fragment as the settings screen; the
        // sheet lives in that screen's child fragment manager.
        Fragment settings = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0);
        Fragment sheet = settings.getChildFragmentManager().findFragmentByTag("logout");
        sheet.getView().findViewById(R.id.btn_yes).performClick();
        TestSupport.idle();

        SharedPreferences prefs = activity.getSharedPreferences("Data", Context.MODE_PRIVATE);
        // contains() is used so that a flag left stored as false would still fail.
        assertFalse(prefs.contains("isLoggedIn"));
        assertNull(prefs.getString("phoneNum", null));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(OnBoardingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
