/*
 * Sets up the add-budget form. The back arrow, the date field and the submit button share
 * ButtonClickListener and are told apart by the codes 0, 1 and 2. The slider's value is copied
 * into the amount field. The budget view model is resolved lazily, on first access, through
 * AddBudgetDependencyProvider.
 */
package com.seldavik.zed.ui.addBudget;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import ui.budgetforms.ButtonClickListener;

import kotlin.LazyKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.base.BaseActivity;

import kotlin.math.MathKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

public final class AddBudgetActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final Lazy budgetViewModel;
    public String month;
    public String date;
    public String year;

    public AddBudgetActivity() {
        // SYNCHRONIZED makes concurrent first reads resolve the view model only once; nothing is
        // resolved while the activity is being constructed.
        this.budgetViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AddBudgetDependencyProvider(this, null, null));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_budget);
        ((ImageView) this.findViewById(R.id.img_back)).setOnClickListener(new ButtonClickListener(this, 0));
        Slider slider = this.findViewById(R.id.slider);
        // checkNotNull throws a NullPointerException if the layout has no view with R.id.slider.
        Intrinsics.checkNotNull(slider);
        // Mirror the slider value into the amount field
        slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider slider) {

                TextInputLayout layout = AddBudgetActivity.this.findViewById(R.id.edt_amount);
                Intrinsics.checkNotNull(layout);
                Intrinsics.checkNotNull(layout.getEditText());
                // roundToInt rounds halves up, so a value of 12.5 shows as 13 and 12.4 as 12. The
                // field is written when a touch starts and again on release, but not while
                // dragging.
                layout.getEditText().setText(String.valueOf(MathKt.roundToInt(((Slider) slider).getValue())));
            }

            @Override
            public void onStopTrackingTouch(Slider slider) {


                TextInputLayout layout = AddBudgetActivity.this.findViewById(R.id.edt_amount);
                Intrinsics.checkNotNull(layout);
                Intrinsics.checkNotNull(layout.getEditText());
                layout.getEditText().setText(String.valueOf(MathKt.roundToInt(((Slider) slider).getValue())));
            }
        });
        // getEditText returns null for a TextInputLayout without a child field, and this check
        // fails fast in that case.
        EditText dateText = ((TextInputLayout) this.findViewById(R.id.edt_date)).getEditText();
        Intrinsics.checkNotNull(dateText);
        dateText.setOnClickListener(new ButtonClickListener(this, 1));
        ((MaterialButton) this.findViewById(R.id.btn_submit)).setOnClickListener(new ButtonClickListener(this, 2));
    }
}
