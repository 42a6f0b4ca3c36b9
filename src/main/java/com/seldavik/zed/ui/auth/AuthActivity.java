/*
 * Activity whose only work, after BaseActivity's onCreate has run, is showing the activity_auth
 * layout.
 */
package com.seldavik.zed.ui.auth;

import android.os.Bundle;

import com.seldavik.zed.R;
import com.seldavik.zed.base.BaseActivity;

/**
 * Activity showing the authentication layout.
 */
public final class AuthActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
    }
}
