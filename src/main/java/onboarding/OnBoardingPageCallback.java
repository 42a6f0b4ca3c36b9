package onboarding;

import androidx.viewpager2.widget.ViewPager2;

import com.seldavik.zed.ui.onboarding.OnBoardingActivity;

/**
 * Names the proceed button after the page shown: "Next" until the last page, then "Get Started".
 */
public final class OnBoardingPageCallback extends ViewPager2.OnPageChangeCallback {
    public final OnBoardingActivity activity;

    public OnBoardingPageCallback(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        boolean last = position == activity.onBoardingViewPager.getAdapter().getItemCount() - 1;
        activity.btnProceed.setText(last ? "Get Started" : "Next");
    }
}
