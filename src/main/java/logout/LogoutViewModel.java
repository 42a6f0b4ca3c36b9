package logout;

import androidx.lifecycle.ViewModel;

import z0.m_2;

/**
 * Holds whether the user has logged out.
 */
public final class LogoutViewModel extends ViewModel {
    public final m_2<Boolean> loggedOut = new m_2<>();
}
