/*
 * Declares user storage: saveUser writes a user, and the other three methods expose holders.
 */
package app.data;

import androidx.lifecycle.LiveData;

import com.seldavik.zed.data.models.User;

import z0.m_2;

public interface UserRepository {

    void saveUser(User user);

    m_2<User> getUser();

    LiveData<Boolean> isLoggedIn();

    LiveData<Boolean> isVerified();

}
