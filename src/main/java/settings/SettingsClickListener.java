package settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seldavik.zed.R;
import com.seldavik.zed.ui.settings.settings.SettingsFragment;

import ui.logout.LogoutBottomSheet;

/**
 * Click handler shared by the settings targets. Kind 0 opens the logout sheet, 1 the FAQ page,
 * 2 the invite share sheet, 3 goes back and 4 opens the profile.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                new LogoutBottomSheet(fragment.utils).show(fragment.getChildFragmentManager(), "logout");
                return;
            }
            case 1: {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/faq")));
                return;
            }
            case 2: {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Track your expenses and split them with friends on Ledgerly.");
                sendIntent.setType("text/plain");
                fragment.startActivity(Intent.createChooser(sendIntent, null));
                return;
            }
            case 3: {
                fragment.requireActivity().onBackPressed();
                return;
            }
            default: {
                fragment.navController.navigate(R.id.action_settingsFragment_to_profileFragment);
                return;
            }
        }
    }
}
