/*
 * Writes a User to /users/<phoneNum> in Firebase Realtime Database and mirrors the name, a
 * details-entered flag and the profile picture into preferences. The three holders start empty and
 * nothing in this class sets them.
 */
package app.data;

import androidx.lifecycle.LiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.seldavik.zed.data.models.User;

import app.helpers.PrefsHelper;
import com.google.firebase.database.FirebaseDatabase;
import z0.m_2;

public final class UserRepositoryImpl implements UserRepository {

    public final PrefsHelper utils;
    public final m_2<Boolean> loggedIn = new m_2<>();
    public final m_2<Boolean> verified = new m_2<>();
    public final m_2<User> user = new m_2<>();

    public UserRepositoryImpl(PrefsHelper utils) {
        this.utils = utils;
        // Makes sure FirebaseAuth is initialized
        FirebaseAuth.getInstance();
    }

    @Override
    public final void saveUser(User user) {
        FirebaseDatabase.getInstance()
                .getReference("/users")
                .child(user.getPhoneNum())
                .setValue(user);
        utils.setUserName(user.getName());
        utils.setDetailsEntered(true);
        // String.valueOf turns a null picture into the text "null", and commit writes the
        // preference synchronously.
        utils.prefsEditor.putString("profilePic", String.valueOf(user.getProfilePic())).commit();
    }

    @Override
    public final m_2<User> getUser() {
        return user;
    }

    @Override
    public final LiveData<Boolean> isLoggedIn() {
        return loggedIn;
    }

    @Override
    public final LiveData<Boolean> isVerified() {
        return verified;
    }
}
