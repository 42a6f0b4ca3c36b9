/*
 * Shows details for one group. onCreate takes the group key from the launching Intent and, when it
 * is non-empty, launches GroupDetailsLoader as a coroutine on the main dispatcher. The loader and
 * ActionClickListener both get this activity, and the view model is created lazily by
 * GroupDetailsActivity$ViewModelInitializer the first time getViewModel reads it.
 */
package com.seldavik.zed.ui.group.groupDetails;

import android.os.Bundle;
import android.widget.ImageView;

import com.seldavik.zed.R;
import com.seldavik.zed.base.BaseActivity;

import app.groupdetails.GroupDetailsLoader;
import app.groupdetails.GroupDetailsViewModel;
import app.ui.actions.ActionClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class GroupDetailsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public String groupKey;
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new GroupDetailsActivity$ViewModelInitializer(this, null, null));

    // Gives code outside this class access to the lazily created view model.
    public static final GroupDetailsViewModel getViewModel(GroupDetailsActivity activity) {
        return (GroupDetailsViewModel) activity.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details);
        groupKey = getIntent().getStringExtra("groupKey");
        // Stops onCreate with an exception when the Intent has no "groupKey" extra.
        Intrinsics.checkNotNull(groupKey);
        // An empty key skips loading. GlobalScope ties the coroutine's job to no lifecycle, so
        // finishing the activity does not cancel it.
        if (groupKey.length() > 0) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new GroupDetailsLoader(this, null));
        }
        ImageView closeView = findViewById(R.id.img_back);
        // The back image gets a listener holding this activity.
        closeView.setOnClickListener(new ActionClickListener(this));
    }

}
