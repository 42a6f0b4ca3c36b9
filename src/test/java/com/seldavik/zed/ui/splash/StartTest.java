/*
 * Drives SplashScreenActivity with native graphics and checks where it sends the user. On first
 * launch it goes to OnBoardingActivity, whose proceed taps lead to AuthActivity and store
 * isFirstTime as false in "Data". Once isFirstTime is already false, the splash goes straight to
 * AuthActivity. splashRoute runs the splash until it finishes and returns the intent it started.
 */
package com.seldavik.zed.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.seldavik.zed.R;
import com.seldavik.zed.TestSupport;
import com.seldavik.zed.ui.auth.AuthActivity;
import com.seldavik.zed.ui.onboarding.OnBoardingActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    private Intent splashRoute() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().visible().get();
        // The animation loads on a background thread; then it plays for a second of looper time.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            SystemClock.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The finishing check comes after reading the intent, so a splash that never left fails
        // here.
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void firstLaunchShowsOnboardingWhoseLastPageOpensSignIn() {
        Intent next = splashRoute();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());

        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        // Proceed is tapped three times, with an idle after each tap; the test expects the third
        // tap to start AuthActivity.
        for (int page = 0; page < 3; page++) {
            onBoarding.findViewById(R.id.btn_proceed).performClick();
            TestSupport.idle();
        }
        assertEquals(AuthActivity.class.getName(),
                shadowOf(onBoarding).getNextStartedActivity().getComponent().getClassName());
        // The default of true makes a missing key fail, so the flag must have been written as
        // false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE)
                .getBoolean("isFirstTime", true));
    }

    @Test
    public void launchAfterOnboardingOpensSignIn() {
        // commit() writes synchronously, so the flag is stored before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstTime", false).commit();
        assertEquals(AuthActivity.class.getName(), splashRoute().getComponent().getClassName());
    }
}
