package app.dashboard

import androidx.lifecycle.LifecycleOwner

/**
 * Loads the insights first, then observes them with the hosting activity as lifecycle owner, so
 * the observer lasts as long as the activity.
 */
suspend fun fetchInsightsCoroutine(fragment: DashboardFragment) {
    fragment.dashboardViewModel.utilsRepository.loadInsights()

    fragment.dashboardViewModel.insights.observe(fragment.activity as LifecycleOwner, DashboardObserver(fragment, 3))
}
