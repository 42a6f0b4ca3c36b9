/*
 * Runs the splash screen. onCreate creates a PrefsHelper, turns off the window title and inflates
 * the layout. It then finds the Lottie animation view and registers a SplashAnimationListener
 * built with this activity, so any step after the animation is driven from that listener. getUtils
 * exposes the helper and throws if onCreate has not yet assigned it. The SplashViewModel is
 * resolved lazily through SplashViewModelProvider.
 */
package com.seldavik.zed.ui.splash;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.seldavik.zed.R;

import app.helpers.PrefsHelper;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import n5.r4_2;
import splash.SplashAnimationListener;

public final class SplashScreenActivity extends AppCompatActivity {
    public PrefsHelper utils;
    public LottieAnimationView splashAnimation;
    public final Lazy viewModel = r4_2.s(LazyThreadSafetyMode.SYNCHRONIZED, new SplashViewModelProvider(this, null, null));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PrefsHelper prefsHelper = new PrefsHelper(this);
        // Rejects null before assignment and mirrors a non-null Kotlin property setter.
        Intrinsics.checkNotNullParameter(prefsHelper, "<set-?>");
        this.utils = prefsHelper;
        // The title feature must be turned off before setContentView, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_sceen);
        View findViewById = findViewById(R.id.splash_animation);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.splash_animation)");
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById;
        Intrinsics.checkNotNullParameter(lottieAnimationView, "<set-?>");
        this.splashAnimation = lottieAnimationView;
        // The listener is added after both fields are set, so it can read utils through getUtils.
        lottieAnimationView.addAnimatorListener(new SplashAnimationListener(this));
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate has assigned utils.
     */
    public final PrefsHelper getUtils() {
        PrefsHelper prefsHelper = this.utils;
        if (prefsHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("utils");
            throw null;
        }
        return prefsHelper;
    }
}
