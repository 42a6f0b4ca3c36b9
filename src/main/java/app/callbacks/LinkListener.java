package app.callbacks;

/**
 * Opens the link of a tapped insight. HomeActivity sets one in onCreate and InsightAdapter passes
 * taps to it.
 */
public interface LinkListener {
    void openLink(String link);
}
