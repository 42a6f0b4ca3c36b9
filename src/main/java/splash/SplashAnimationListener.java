package splash;

import android.animation.Animator;
import android.content.Intent;
import android.content.SharedPreferences;

import com.seldavik.zed.ui.auth.AuthActivity;
import com.seldavik.zed.ui.auth.userDetails.UserDetailsActivity;
import com.seldavik.zed.ui.home.HomeActivity;
import com.seldavik.zed.ui.onboarding.OnBoardingActivity;
import com.seldavik.zed.ui.splash.SplashScreenActivity;

/**
 * When the splash animation ends, opens the screen the stored flags call for and finishes the
 * splash: onboarding on the first run, sign-in when logged out, user details when signed in
 * without details, else home.
 */
public final class SplashAnimationListener implements Animator.AnimatorListener {
    public final SplashScreenActivity activity;

    public SplashAnimationListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SharedPreferences prefs = activity.getUtils().prefs;
        Class<?> next;
        if (prefs.getBoolean("isFirstTime", true)) {
            next = OnBoardingActivity.class;
        } else if (!prefs.getBoolean("isLoggedIn", false)) {
            next = AuthActivity.class;
        } else if (!prefs.getBoolean("isDetailsEntered", false)) {
            next = UserDetailsActivity.class;
        } else {
            next = HomeActivity.class;
        }
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
