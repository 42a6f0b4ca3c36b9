package com.seldavik.zed.ui.settings;

import android.os.Bundle;

import com.seldavik.zed.R;
import com.seldavik.zed.base.BaseActivity;

/**
 * Hosts the settings graph: settings, then the profile.
 */
public final class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }
}
