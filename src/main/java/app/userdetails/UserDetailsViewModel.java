package app.userdetails;

import app.data.UserRepository;
import app.data.UserRepository2;

import java.util.List;

import z0.m_2;
import z0.p_2;

public final class UserDetailsViewModel extends p_2 {
    public final UserRepository repository;

    public final UserRepository2 sessionManager;

    public final m_2<Boolean> loading;

    public final m_2<List<String>> users;

    public UserDetailsViewModel(UserRepository repository, UserRepository2 sessionManager) {
        this.repository = repository;
        this.sessionManager = sessionManager;
        this.loading = new m_2<>();
        this.users = new m_2<>();
        // Observation starts here, so users gets a value only after isVerified has emitted.
        repository.isVerified().observeForever(new ViewModelObserver(this, 0));
    }

}
