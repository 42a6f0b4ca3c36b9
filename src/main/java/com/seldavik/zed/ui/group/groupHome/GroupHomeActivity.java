/*
 * Opens the home screen of one group and keeps the group id and an expense click listener in
 * static fields that other classes can read. Each onCreate replaces both, and the listener, on a
 * click, starts GroupExpenseViewActivity with the clicked key and expense as Intent extras.
 */
package com.seldavik.zed.ui.group.groupHome;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.seldavik.zed.R;
import com.seldavik.zed.base.BaseActivity;
import com.seldavik.zed.data.models.GroupExpenseWithKey;
import com.seldavik.zed.ui.group.groupExpenseView.GroupExpenseViewActivity;

import ia.GroupExpenseListener;

import kotlin.jvm.internal.Intrinsics;

public final class GroupHomeActivity extends BaseActivity {

    /**
     * Holds the "groupId" extra of the latest created instance.
     */
    public static String groupId;
    /**
     * The anonymous listener keeps a reference to the activity that created it for as long as this
     * field holds it.
     */
    public static GroupExpenseListener expenseClickListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_home);
        groupId = getIntent().getStringExtra("groupId");
        // Throws when the launching Intent lacks the "groupId" extra.
        Intrinsics.checkNotNull(groupId);
        expenseClickListener=new GroupExpenseListener() {
            @Override
            public void onExpenseClick(@NonNull String str, @NonNull GroupExpenseWithKey groupExpenseModel) {
                Intent intent=new Intent(GroupHomeActivity.this, GroupExpenseViewActivity.class);
                // The clicked str goes out under "groupKey"; the putExtra overload for the model
                // requires GroupExpenseWithKey to be Parcelable or Serializable.
                intent.putExtra("groupKey",str);
                intent.putExtra("groupExpense",groupExpenseModel);
                startActivity(intent);


            }
        };

    }

}
