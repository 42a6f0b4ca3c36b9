/*
 * Click handler shared by two profile screen buttons and chosen by kind. A kind of 0 checks the
 * name and email fields and starts the profile update, while any other value navigates up.
 */
package app.profile;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.ui.settings.profile.ProfileFragment;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import n5.r4_2;

public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    /**
     * Picks the action in onClick, where only 0 is handled specially.
     */
    public final int kind;

    public ProfileClickListener(ProfileFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ProfileFragment profileFragment = fragment;
                String name = ((TextInputLayout) (profileFragment.getView() == null ? null : profileFragment.getView().findViewById(R.id.edt_name))).getEditText().getText().toString();
                String email = ((TextInputLayout) (profileFragment.getView() == null ? null : profileFragment.getView().findViewById(R.id.edt_email))).getEditText().getText().toString();

                // Both checks run even after the first one fails, so an empty name and an empty
                // email each get their error from a single click.
                boolean isValid = true;

                if (name.length() == 0) {
                    ((TextInputLayout) (profileFragment.getView() == null ? null : profileFragment.getView().findViewById(R.id.edt_name))).setError("Please enter a valid name!");
                    isValid = false;
                }

                // An empty email is rejected here without calling utils.isValidEmail, because of
                // short-circuit evaluation.
                if (email.length() == 0 || !profileFragment.utils.isValidEmail(email)) {
                    ((TextInputLayout) (profileFragment.getView() == null ? null : profileFragment.getView().findViewById(R.id.edt_email))).setError("Please enter a valid email!");
                    isValid = false;
                }

                // The update receives the strings read at the time of the click, so later edits to
                // the fields do not change what is submitted.
                if (isValid) {
                    // Launch the profile update on the main dispatcher
                    r4_2.r(GlobalScope.INSTANCE, MainDispatcherLoader.dispatcher, null, new ProfileUpdateCoroutine(profileFragment, name, email, null), 2, null);
                }
                return;
            default:
                ProfileFragment navFragment = fragment;
                // Pops back one destination in the fragment's navigation graph.
                NavHostFragment.findNavController(navFragment).navigateUp();
                return;
        }
    }
}
