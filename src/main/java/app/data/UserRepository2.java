/*
 * Declares user operations: suspending updates and fetches of a user's record, plus observable
 * holders for the fetched user and for a list of member strings.
 */
package app.data;

import androidx.lifecycle.LiveData;

import com.seldavik.zed.data.models.User;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import z0.m_2;

public interface UserRepository2 {
  public abstract Object updateUserDetails(String name, String email, Continuation<? super Unit> continuation);

  public abstract m_2<User> getUserLiveData();

  public abstract Object fetchUser(String uid, Continuation<? super Unit> continuation);

  public abstract LiveData<List<String>> getMembersLiveData();
}
