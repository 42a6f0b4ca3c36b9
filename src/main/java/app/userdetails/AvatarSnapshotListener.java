/*
 * Fills a UserDetailsActivity's avatar picker from a database snapshot. Each child value is
 * appended as text to the activity's avatarNames, and the first one becomes the default selection.
 * The first four are loaded into the four avatar image views with Glide, and then the loading
 * overlay and progress bar are hidden. Cancellation is ignored, and a snapshot that does not exist
 * changes nothing.
 */
package app.userdetails;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.seldavik.zed.R;
import com.seldavik.zed.ui.OverlayFrame;
import com.seldavik.zed.ui.auth.userDetails.UserDetailsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.firebase.database.DataSnapshot;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class AvatarSnapshotListener implements ValueEventListener {
    public final UserDetailsActivity activity;

    public AvatarSnapshotListener(UserDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    // Errors are ignored.
    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A missing snapshot leaves the overlay and the progress bar as they are.
        if (snapshot.exists()) {
            // Collect the value of every child as an avatar URL.
            // This listener only appends to avatarNames and never clears it.
            for (DataSnapshot child : snapshot.getChildren()) {
                // String.valueOf turns a null child value into the text null instead of skipping
                // it.
                activity.avatarNames.add(String.valueOf(child.getValue()));
            }

            // Fewer than four children make these get calls throw IndexOutOfBoundsException.
            // Because the list is never cleared, a second delivery appends after the first batch,
            // and indexes 0 to 3 keep showing the first batch.
            activity.selectedAvatar = activity.avatarNames.get(0);
            Glide.with(activity.getApplicationContext())
                    .load(activity.avatarNames.get(0))
                    .into((CircleImageView) activity.findViewById(R.id.avatar1));
            Glide.with(activity.getApplicationContext())
                    .load(activity.avatarNames.get(1))
                    .into((CircleImageView) activity.findViewById(R.id.avatar2));
            Glide.with(activity.getApplicationContext())
                    .load(activity.avatarNames.get(2))
                    .into((CircleImageView) activity.findViewById(R.id.avatar3));
            Glide.with(activity.getApplicationContext())
                    .load(activity.avatarNames.get(3))
                    .into((CircleImageView) activity.findViewById(R.id.avatar4));
            // The overlay is hidden only on API 23 and later. On older devices only the progress
            // bar changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                OverlayFrame frame = activity.overlayFrame;
                ColorDrawable drawable = activity.loadingOverlayDrawable;
                frame.showOverlay(false, drawable);
            }

            ProgressBar bar = activity.progressBar;
            // A null progress bar is skipped.
            if (bar != null) {
                bar.setVisibility(View.INVISIBLE);
            }

        }
    }
}
