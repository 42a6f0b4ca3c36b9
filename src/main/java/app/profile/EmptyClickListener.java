package app.profile;

import android.view.View;

import com.seldavik.zed.ui.settings.profile.ProfileFragment;

public final class EmptyClickListener implements View.OnClickListener {
    /**
     * Holds no state, so this one shared instance serves every view.
     */
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    // Performs no action beyond reading the fragment's static field
    @Override
    public final void onClick(View v) {
        int i = ProfileFragment.defaultValue;
    }
}
