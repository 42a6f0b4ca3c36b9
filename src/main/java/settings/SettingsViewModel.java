package settings;

import androidx.lifecycle.ViewModel;

import app.data.UserRepository2;

import com.seldavik.zed.data.models.User;

import z0.m_2;
import zed.dispatch.DispatchingCallback;

/**
 * Holds the signed-in user for the settings screen; the repository's user is relayed into user.
 */
public final class SettingsViewModel extends ViewModel {
    public final UserRepository2 repository;
    public final m_2<User> user = new m_2<>();
    /** Relays the repository's user into user until the view model is cleared. */
    public final DispatchingCallback userObserver = new DispatchingCallback(this);

    public SettingsViewModel(UserRepository2 userRepository) {
        this.repository = userRepository;
        repository.getUserLiveData().observeForever(userObserver);
    }

    @Override
    protected void onCleared() {
        repository.getUserLiveData().removeObserver(userObserver);
    }
}
