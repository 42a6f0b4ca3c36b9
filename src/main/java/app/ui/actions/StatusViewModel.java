/*
 * Keeps isValid in step with the user repository's verification state through one observer,
 * attached in the constructor and detached in onCleared, so the repository stops referencing the
 * view model once it is cleared.
 */
package app.ui.actions;

import app.data.UserRepository;

import z0.m_2;
import androidx.lifecycle.ViewModel;

import zed.dispatch.DispatchingCallback;

public final class StatusViewModel extends ViewModel {
  public final UserRepository repository;
  public final m_2<Boolean> isValid;
  /** Relays the repository's isVerified into isValid until the view model is cleared. */
  public final DispatchingCallback verifiedObserver = new DispatchingCallback(this);

  public StatusViewModel(UserRepository repository) {
    this.repository = repository;
    this.isValid = new m_2<>();
    repository.isVerified().observeForever(verifiedObserver);
  }

  @Override
  protected void onCleared() {
    repository.isVerified().removeObserver(verifiedObserver);
  }
}
