package app.data;

import androidx.lifecycle.LiveData;

import com.seldavik.zed.data.models.User;

import java.util.List;

import kb.Unit;
import nb.Continuation;
import z0.MutableLiveData;

/**
 * Gives access to a user's profile. The members list is exposed as read-only LiveData.
 */
public interface UserRepository2 {
  public abstract Object updateUserDetails(String name, String email, Continuation<? super Unit> continuation);

  public abstract MutableLiveData<User> getUserLiveData();

  /**
   * Looks up the user by uid.
   */
  public abstract Object fetchUser(String uid, Continuation<? super Unit> continuation);

  public abstract LiveData<List<String>> getMembersLiveData();
}
