/*
 * Holds two observable values for the details screen. loading mirrors the repository's isVerified
 * stream, and users mirrors the session manager's members list. Only isVerified is observed at
 * construction. The members list is subscribed to later by the loading observer, and onCleared
 * detaches both observers.
 */
package app.userdetails;

import app.data.UserRepository;
import app.data.UserRepository2;

import java.util.List;

import z0.m_2;
import androidx.lifecycle.ViewModel;

public final class UserDetailsViewModel extends ViewModel {
    public final UserRepository repository;

    public final UserRepository2 sessionManager;

    public final m_2<Boolean> loading;

    public final m_2<List<String>> users;

    /** Kind 0 on isVerified and kind 1 on the members list; onCleared removes both. */
    public final ViewModelObserver loadingObserver = new ViewModelObserver(this, 0);
    public final ViewModelObserver usersObserver = new ViewModelObserver(this, 1);

    public UserDetailsViewModel(UserRepository repository, UserRepository2 sessionManager) {
        this.repository = repository;
        this.sessionManager = sessionManager;
        this.loading = new m_2<>();
        this.users = new m_2<>();
        // observeForever has no lifecycle owner, so this observer stays registered until onCleared
        // removes it.
        repository.isVerified().observeForever(loadingObserver);
    }

    @Override
    protected void onCleared() {
        repository.isVerified().removeObserver(loadingObserver);
        sessionManager.getMembersLiveData().removeObserver(usersObserver);
    }

}
