/*
 * Holds three observable values for the authentication screens and keeps them in step with the
 * repository. Each repository stream is observed by a UserObserver that copies incoming values
 * into the matching field here. Registration happens in the constructor and removal in onCleared,
 * so both places must name the same streams and the same observer objects.
 */
package app.auth;

import com.seldavik.zed.data.models.User;

import z0.m_2;
import androidx.lifecycle.ViewModel;

import app.data.UserRepository;

public final class AuthViewModel extends ViewModel {
    public final m_2<Boolean> isOtpSent = new m_2<>();
    public final m_2<Boolean> isVerified;
    public final UserRepository repository;
    public final m_2<User> user;
    // The repository outlives this view model, so onCleared removes these.
    public final UserObserver otpSentObserver = new UserObserver(this, 0);
    public final UserObserver verifiedObserver = new UserObserver(this, 1);
    public final UserObserver userObserver = new UserObserver(this, 2);

    public AuthViewModel(UserRepository userRepository) {
        this.repository = userRepository;
        this.isVerified = new m_2<>();
        this.user = new m_2<>();
        // observeForever has no lifecycle owner, so these registrations stay active until
        // onCleared. Keeping the observers in fields lets onCleared remove exactly the instances
        // added here.
        userRepository.isVerified().observeForever(otpSentObserver);
        userRepository.isLoggedIn().observeForever(verifiedObserver);
        userRepository.getUser().f(userObserver);
    }

    @Override
    protected void onCleared() {
        repository.isVerified().removeObserver(otpSentObserver);
        repository.isLoggedIn().removeObserver(verifiedObserver);
        repository.getUser().removeObserver(userObserver);
    }
}
