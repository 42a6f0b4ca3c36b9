package app.dashboard

import androidx.lifecycle.LifecycleOwner

/**
 * Loads the insights first, then observes them with the fragment's view as lifecycle owner, so
 * the observer goes with that view. Once that view is gone (a turn of the phone), it does nothing.
 */
suspend fun fetchInsightsCoroutine(fragment: DashboardFragment) {
    if (fragment.view == null) return
    fragment.dashboardViewModel.utilsRepository.loadInsights()

    fragment.dashboardViewModel.insights.observe(fragment.viewLifecycleOwner, DashboardObserver(fragment, 3))
}
