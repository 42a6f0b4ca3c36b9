/*
 * One click handler serves five roles, chosen by index. Indexes 0 to 3 select the matching avatar
 * from avatarNames, outline its image view with a border and pass the view to onAvatarSelected.
 * Any other index validates the name and email fields. A valid form builds a User from the inputs,
 * the stored phone number and selectedAvatar, hands two coroutines to r4_2.r with GlobalScope and
 * the main dispatcher, then opens HomeActivity and finishes. Invalid fields get error text
 * instead.
 */
package app.userdetails;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.data.models.User;
import com.seldavik.zed.ui.auth.userDetails.UserDetailsActivity;
import com.seldavik.zed.ui.home.HomeActivity;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlinx.coroutines.Dispatchers;

import kotlin.collections.EmptyList;

import n5.r4_2;

@SuppressWarnings("unused")
public final class UserDetailsClickListener implements View.OnClickListener {
	/**
	 * Values 0 to 3 pick an avatar slot. Any other value makes this the submit handler.
	 */
	public final int index;
	public final UserDetailsActivity activity;

	public UserDetailsClickListener(UserDetailsActivity activity, int index) {
		this.index = index;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View it) {
		switch(index){
			case 0: {
				// The chosen name is stored in selectedAvatar, which is later passed as avatar when the
				// User is built. avatarNames must already hold this index or get() throws.
				activity.selectedAvatar = activity.avatarNames.get(0);
				((CircleImageView) activity.findViewById(R.id.avatar1)).setBorderWidth(10);
				((CircleImageView) activity.findViewById(R.id.avatar1)).setBorderColor(ContextCompat.getColor(activity, R.color.colorPrimary));
				// This listener only adds a border. It never removes the border from an avatar
				// chosen earlier.
				CircleImageView avatar = (CircleImageView) activity.findViewById(R.id.avatar1);
				activity.onAvatarSelected(avatar);
				return;
			}
			case 1: {
				activity.selectedAvatar = activity.avatarNames.get(1);
				((CircleImageView) activity.findViewById(R.id.avatar2)).setBorderWidth(10);
				((CircleImageView) activity.findViewById(R.id.avatar2)).setBorderColor(ContextCompat.getColor(activity, R.color.colorPrimary));
				CircleImageView avatar = (CircleImageView) activity.findViewById(R.id.avatar2);
				activity.onAvatarSelected(avatar);
				return;
			}
			case 2: {
				activity.selectedAvatar = activity.avatarNames.get(2);
				((CircleImageView) activity.findViewById(R.id.avatar3)).setBorderWidth(10);
				((CircleImageView) activity.findViewById(R.id.avatar3)).setBorderColor(ContextCompat.getColor(activity, R.color.colorPrimary));
				CircleImageView avatar = (CircleImageView) activity.findViewById(R.id.avatar3);
				activity.onAvatarSelected(avatar);
				return;
			}
			case 3: {
				activity.selectedAvatar = activity.avatarNames.get(3);
				((CircleImageView) activity.findViewById(R.id.avatar4)).setBorderWidth(10);
				((CircleImageView) activity.findViewById(R.id.avatar4)).setBorderColor(ContextCompat.getColor(activity, R.color.colorPrimary));
				CircleImageView avatar = (CircleImageView) activity.findViewById(R.id.avatar4);
				activity.onAvatarSelected(avatar);
				return;
			}
			default: {
				EditText nameInput = ((TextInputLayout) activity.findViewById(R.id.edt_name)).getEditText();
				String name = nameInput.getText().toString();
				EditText emailInput = ((TextInputLayout) activity.findViewById(R.id.edt_email)).getEditText();
				String email = emailInput.getText().toString();
				boolean nameValid;
				// Only an empty name is rejected, so a name of a single space passes.
				if (name.length() == 0) {
					((TextInputLayout) activity.findViewById(R.id.edt_name)).setError("Please enter a valid name!");
					nameValid = false;
				} else {
					nameValid = true;
				}
				// The form is valid only when the name is set and the email passes validation.
				boolean valid = false;
				// The name check runs before this branch, so an empty name with a bad email shows
				// both errors in one click.
				if (email.length() != 0) {
					if (activity.utils.isValidEmail(email)) {
						valid = nameValid;
					} else {
						((TextInputLayout) activity.findViewById(R.id.edt_email)).setError("Please enter a valid email!");
					}
				} else {
					((TextInputLayout) activity.findViewById(R.id.edt_email)).setError("Please enter a valid email!");
				}
				if (valid) {
					String avatar = activity.selectedAvatar;
					String phoneNumber = String.valueOf(activity.utils.getPhoneNumber());
					// EmptyList.INSTANCE is Kotlin's shared empty list, so the new user starts
					// with no entries in that last field.
					User user = new User(name, phoneNumber, email, avatar, EmptyList.INSTANCE);
					GlobalScope scope = GlobalScope.INSTANCE;
					MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
					// The save coroutine is handed over before the post-register one. HomeActivity
					// is started and this activity finished as soon as both r4_2.r calls return.
					r4_2.r(scope, dispatcher, null, new RegisterUserCoroutine(activity, user, null), 2, null);
					r4_2.r(scope, dispatcher, null, new PostRegisterCoroutine(activity, null), 2, null);
					Context applicationContext = activity.getApplicationContext();
					activity.startActivity(new Intent(applicationContext, HomeActivity.class));
					// finish() removes this screen from the back stack, so going back from
					// HomeActivity does not return here.
					activity.finish();
				}
				// An invalid form returns here with its errors shown and the user still on this
				// screen.
				return;
			}
		}
	}
}
