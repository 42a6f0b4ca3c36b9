package splash;

import androidx.lifecycle.ViewModel;

/**
 * The splash screen's view model; the screen holds it and reads nothing from it.
 */
public final class SplashViewModel extends ViewModel {
}
