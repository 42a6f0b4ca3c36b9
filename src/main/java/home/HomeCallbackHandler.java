package home;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.seldavik.zed.ui.home.HomeActivity;

import timber.log.Timber;

/**
 * HomeActivity's update callbacks. Kind 0 is the activity-result callback of the update flow; kind
 * 1 handles the update info asked for on resume, kind 2 the info of the first check.
 */
public final class HomeCallbackHandler implements ActivityResultCallback<ActivityResult>, OnSuccessListener<AppUpdateInfo> {
    public final HomeActivity activity;
    public final int kind;

    public HomeCallbackHandler(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // A flow that did not end with RESULT_OK is logged; the next resume checks again.
        if (result.getResultCode() != Activity.RESULT_OK) {
            Timber.d("Update flow failed! Result code: %d", result.getResultCode());
        }
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        switch (this.kind) {
            case 1: {
                // 3 is DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS: an update started earlier is resumed.
                if (appUpdateInfo.updateAvailability() == 3) {
                    this.activity.startImmediateUpdate(appUpdateInfo);
                }
                // 11 is DOWNLOADED: a flexible update waits to be installed.
                if (appUpdateInfo.installStatus() == 11) {
                    this.activity.completeUpdate();
                }
                return;
            }
            default: {
                // 2 is UPDATE_AVAILABLE.
                if (appUpdateInfo.updateAvailability() == 2) {
                    this.activity.startFlexibleUpdate(appUpdateInfo);
                }
                return;
            }
        }
    }
}
