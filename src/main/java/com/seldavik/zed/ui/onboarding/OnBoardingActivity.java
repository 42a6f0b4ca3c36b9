/*
 * Builds the onboarding screen: it inflates the layout, binds a proceed button and a ViewPager2,
 * and gives the pager a fixed list of three pages through OnBoardingAdapter. The pager starts on
 * the first page. Page changes go to OnBoardingPageCallback and button clicks go to
 * ActionClickListener, and both are constructed with this activity. Both view fields are assigned
 * in onCreate before any other use; reading them earlier hits the guards, which throw Kotlin's
 * uninitialized-property exception.
 */
package com.seldavik.zed.ui.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.seldavik.zed.R;

import java.util.List;

import app.ui.actions.ActionClickListener;
import adapters.OnBoardingAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import onboarding.OnBoardingItem;
import onboarding.OnBoardingPageCallback;

public final class OnBoardingActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    /**
     * Assigned once in onCreate from R.id.btn_proceed and null until then.
     */
    public MaterialButton btnProceed;
    /**
     * Assigned once in onCreate from R.id.onBoardingViewPager and null until then.
     */
    public ViewPager2 onBoardingViewPager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_on_boarding);
        View findViewById = findViewById(R.id.btn_proceed);
        // Throws if the layout has no view with this id, so a missing id fails here rather than at
        // a later use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.btn_proceed)");
        this.btnProceed = (MaterialButton) findViewById;
        View findViewById2 = findViewById(R.id.onBoardingViewPager);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById<ViewPager2>(R.id.onBoardingViewPager)");
        this.onBoardingViewPager = (ViewPager2) findViewById2;
        // The list order is the page order: item 0 is the first page shown, and each item carries
        // a drawable, a title and a body text.
        List<OnBoardingItem> onBoardingItems = CollectionsKt.listOf(new OnBoardingItem(R.drawable.ic_onboarding_1, "Welcome to Ledgerly", "Never a better time than now to start thinking about how you manage all your finances with ease."), new OnBoardingItem(R.drawable.ic_onboarding_2, "Manage expenses and track your finances", "Watch your costs and plan your financial estimates with our user friendly tools."), new OnBoardingItem(R.drawable.ic_onboarding_3, "Split and settle expenses with friends", "Keep up with who owes you and bu how much and become a responsible friend."));
        OnBoardingAdapter onBoardingAdapter = new OnBoardingAdapter(onBoardingItems);
        ViewPager2 viewPager2 = this.onBoardingViewPager;
        // The field was assigned just above, so this guard only fires if that assignment is
        // removed or moved below it.
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBoardingViewPager");
            throw null;
        }
        viewPager2.setAdapter(onBoardingAdapter);
        ViewPager2 viewPager22 = this.onBoardingViewPager;
        if (viewPager22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBoardingViewPager");
            throw null;
        }
        // Index 0 is the first OnBoardingItem in the list above.
        viewPager22.setCurrentItem(0);
        ViewPager2 viewPager23 = this.onBoardingViewPager;
        if (viewPager23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBoardingViewPager");
            throw null;
        }
        // The callback receives this activity, so it can act on the activity as pages change.
        viewPager23.registerOnPageChangeCallback(new OnBoardingPageCallback(this));
        MaterialButton materialButton = this.btnProceed;
        if (materialButton != null) {
            // Click handling for the proceed button lives in ActionClickListener, which is also
            // given this activity.
            materialButton.setOnClickListener(new ActionClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnProceed");
            throw null;
        }
    }
}
