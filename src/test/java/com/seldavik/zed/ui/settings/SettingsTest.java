package com.seldavik.zed.ui.settings;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.TestSupport;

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

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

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
        assertEquals("V 1.0.7", text(R.id.version));
    }

    @Test
    public void profileIsSavedAndShown() {
        openProfileAndSave("Asha Rao", "asha.rao@example.com");
        assertEquals("Asha Rao", text(R.id.user_name));
    }

    @Test
    public void badEmailShowsItsFieldError() {
        openProfileAndSave("Asha", "asha.example.com");
        assertEquals("Please enter a valid email!", ((TextInputLayout) activity.findViewById(R.id.edt_email)).getError().toString());
    }
}
