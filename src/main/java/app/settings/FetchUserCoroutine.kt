/*
 * Asks the settings view model's repository to fetch the user for uid, then observes the view
 * model's user with a DispatchingCallback tied to the view lifecycle. FetchUserCoroutine runs this
 * with its stored uid.
 */
package app.settings

import com.seldavik.zed.ui.settings.settings.SettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import settings.SettingsViewModel
import zed.dispatch.DispatchingCallback

internal suspend fun SettingsFragment.fetchUserCoroutine(uid: String) {
    val viewModel = viewModel.value as SettingsViewModel
    viewModel.repository.fetchUser(uid)
    viewModel.user.observe(viewLifecycleOwner, DispatchingCallback(this))
}

/** The coroutine block SettingsFragment launches. */
class FetchUserCoroutine(val fragment: SettingsFragment, val uid: String, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.fetchUserCoroutine(uid)
}
