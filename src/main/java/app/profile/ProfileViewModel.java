package app.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.UserRepository2;

import com.seldavik.zed.data.models.User;

import zed.dispatch.DispatchingCallback;

public final class ProfileViewModel extends ViewModel {
    public final UserRepository2 repository;
    public final MutableLiveData<User> user = new MutableLiveData<>();
    /** Relays the repository's user into user until the view model is cleared. */
    public final DispatchingCallback userObserver = new DispatchingCallback(this);

    public ProfileViewModel(UserRepository2 userRepository) {
        this.repository = userRepository;
        new MutableLiveData<>();
        new MutableLiveData<>();

        // observeForever has no lifecycle owner, so onCleared removes the observer.
        repository.getUserLiveData().observeForever(userObserver);
    }

    @Override
    protected void onCleared() {
        repository.getUserLiveData().removeObserver(userObserver);
    }
}
