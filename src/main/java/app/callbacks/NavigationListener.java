package app.callbacks;

/**
 * The four screens of the bottom navigation. HomeActivity sets one in onCreate and
 * NavigationDispatcher calls it.
 */
public interface NavigationListener {
    void openExpenses();

    void openDashboard();

    void openBudget();

    void openStatistics();
}
