package app.callbacks;

/**
 * Opens the link of a tapped insight. HomeActivity implements it and InsightAdapter passes taps
 * to it.
 */
public interface LinkListener {
    void openLink(String link);
}
