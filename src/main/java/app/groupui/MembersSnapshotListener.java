/*
 * Acts on a one-time read of the group's members list. It counts the snapshot's children into the
 * counter shared with the click that started the read. With two or more members it navigates to
 * the add-expense screen. With fewer it shows a lasting red snackbar whose Invite action shares
 * the group code through GroupActionListener type 4. A cancelled read leaves the screen unchanged.
 */
package app.groupui;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.ui.group.groupHome.groupBase.GroupBaseFragment;

public final class MembersSnapshotListener implements com.google.firebase.database.ValueEventListener {

    /**
     * Created by the GroupActionListener click that started the read; only this listener
     * increments it.
     */
    public final kotlin.jvm.internal.Ref.IntRef memberCount;
    public final GroupBaseFragment fragment;

    public MembersSnapshotListener(kotlin.jvm.internal.Ref.IntRef memberCount, GroupBaseFragment fragment) {
        this.memberCount = memberCount;
        this.fragment = fragment;
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {
        t6.e_2.o(error, "error");
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
        t6.e_2.o(dataSnapshot, "snapshot");

        // count the group's members
        Iterable childSnapshot = dataSnapshot.getChildren();
        // element rises once per child, so it equals the member count only if it starts at zero.
        // GroupActionListener creates a new counter per click.
        for (Object childEntry : childSnapshot) {
            memberCount.element++;
        }

        // A members list with one child gives 1, so the snackbar shows; two children give 2 and
        // open the add-expense screen.
        if (memberCount.element >= 2) {
            NavController navController = fragment.navController;
            // navController must be set on the fragment; if not, throw null ends with a
            // NullPointerException.
            if (navController == null) {
                t6.e_2.z("navController");
                throw null;
            }
            navController.navigate(R.id.action_groupBaseFragment_to_addGroupExpenseFragment, null);
        } else {
            // LENGTH_INDEFINITE keeps the bar until it is dismissed or its action is
            // used.
            Snackbar snackbar = Snackbar.make(fragment.getView() == null
                    ? null
                    : fragment.getView().findViewById(R.id.constraint_layout),
                    "Insufficient members, invite people to get started", Snackbar.LENGTH_INDEFINITE);
            // Type 4 falls to GroupActionListener's default branch, which shares the invite text
            // with the group code.
            GroupActionListener actionListener = new GroupActionListener(fragment, 4);
            snackbar.setAction("Invite", actionListener);

            // The action button is reached as the action view of the SnackbarContentLayout, the
            // first child of the snackbar's view, and colored white.
            int textColor = ContextCompat.getColor(fragment.requireContext(), R.color.colorWhite);
            ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(textColor);

            ColorStateList color2 = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.matte_red));
            // The background tint replaces the default snackbar color with matte_red.
            snackbar.getView().setBackgroundTintList(color2);
            snackbar.show();
        }
    }
}
