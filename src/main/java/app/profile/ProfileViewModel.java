package app.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.UserRepository2;

import com.seldavik.zed.data.models.User;

import zed.dispatch.DispatchingCallback;

public final class ProfileViewModel extends ViewModel {
    public final UserRepository2 repository;
    public final MutableLiveData<User> user = new MutableLiveData<>();

    public ProfileViewModel(UserRepository2 userRepository) {
        this.repository = userRepository;
        new MutableLiveData<>();
        new MutableLiveData<>();

        // observeForever has no lifecycle owner, and this class never removes the observer, so it
        // stays registered.
        repository.getUserLiveData().observeForever(new DispatchingCallback(this));
    }
}
