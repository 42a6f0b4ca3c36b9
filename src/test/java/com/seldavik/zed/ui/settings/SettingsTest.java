/*
 * Tests SettingsActivity with a signed-in user. It checks that the header shows the name, phone
 * and version, that a saved profile updates the shown name, and that a malformed email sets its
 * field error. It also checks that leaving right after a save neither crashes nor loses the write,
 * and ends the view model's link to the repository. openSettings builds the activity before each
 * test, and tearDown resets TestSupport after it.
 */
package com.seldavik.zed.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.TestSupport;
import com.seldavik.zed.data.models.User;
import com.seldavik.zed.ui.settings.profile.ProfileFragment;

import java.util.ArrayList;

import app.profile.ProfileViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingsActivity activity;

    @Before
    public void openSettings() {
        TestSupport.signIn();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TestSupport.idle();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    /**
     * Casts the view to TextView. An id that is missing from the current layout, or that names a
     * different view type, throws instead of returning text.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The name, email and save views only exist once the profile screen is open, so the click on
     * edt_profile is idled before the fields are filled.
     */
    private void openProfileAndSave(String name, String email) {
        activity.findViewById(R.id.edt_profile).performClick();
        TestSupport.idle();
        ((TextInputLayout) activity.findViewById(R.id.edt_name)).getEditText().setText(name);
        ((TextInputLayout) activity.findViewById(R.id.edt_email)).getEditText().setText(email);
        activity.findViewById(R.id.btn_save).performClick();
        TestSupport.idle();
    }

    @Test
    public void settingsShowsTheUser() {
        assertEquals(TestSupport.NAME, text(R.id.user_name));
        assertEquals(TestSupport.PHONE, text(R.id.user_phone));
        // The expected version is a literal, so this must change whenever the shown version text
        // does.
        assertEquals("V 1.0.7", text(R.id.version));
    }

    @Test
    public void profileIsSavedAndShown() {
        openProfileAndSave("Asha Rao", "asha.rao@example.com");
        assertEquals("Asha Rao", text(R.id.user_name));
    }

    /**
     * Save is clicked and back pressed with no idle in between, so the save's queued work runs
     * only after ProfileFragment has been popped.
     */
    @Test
    public void leavingRightAfterSaveKeepsTheUpdateAndLetsTheProfileGo() {
        activity.findViewById(R.id.edt_profile).performClick();
        TestSupport.idle();
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        // The view model is captured while the profile fragment is still the first child of the
        // navigation host; after back it is gone.
        ProfileViewModel viewModel = ProfileFragment.getViewModel((ProfileFragment) host.getChildFragmentManager().getFragments().get(0));
        ((TextInputLayout) activity.findViewById(R.id.edt_name)).getEditText().setText("Asha Rao");
        ((TextInputLayout) activity.findViewById(R.id.edt_email)).getEditText().setText("asha.rao@example.com");
        activity.findViewById(R.id.btn_save).performClick();
        activity.onBackPressed();
        // Forces the pop to happen now, ahead of the save's pending work.
        host.getChildFragmentManager().executePendingTransactions();
        // A one-element array lets the lambda record the exception, since a lambda cannot assign a
        // local variable.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Any exception that reaches this thread's uncaught handler while idling is kept in
        // crash[0]; the earlier handler is put back right after.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        TestSupport.idle();
        Thread.currentThread().setUncaughtExceptionHandler(before);

        assertNull(crash[0]);
        // The write must still have reached users/<PHONE>/name even though the screen was left.
        assertEquals("Asha Rao", TestSupport.stored("users/" + TestSupport.PHONE + "/name").getValue());
        User other = new User("Ravi", TestSupport.PHONE, "ravi@example.com", "", new ArrayList<>());
        viewModel.repository.getUserLiveData().setValue(other);
        // If the view model still forwarded repository updates, user would now hold this exact
        // object, so a different instance shows the link was dropped.
        assertNotSame(other, viewModel.user.getValue());
    }

    @Test
    public void badEmailShowsItsFieldError() {
        // "asha.example.com" has no @, so save should stop at the email check.
        openProfileAndSave("Asha", "asha.example.com");
        assertEquals("Please enter a valid email!", ((TextInputLayout) activity.findViewById(R.id.edt_email)).getError().toString());
    }
}
