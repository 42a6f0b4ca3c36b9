/*
 * Asks the profile view model's repository to fetch the user for utils.phoneNumber, then observes
 * the view model's user for the view lifecycle; FetchUserDetailsCoroutine runs this as a block.
 */
package app.profile

import com.seldavik.zed.ui.settings.profile.ProfileFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import zed.dispatch.DispatchingCallback

internal suspend fun ProfileFragment.fetchUserDetailsCoroutine() {
    val viewModel = ProfileFragment.getViewModel(this)
    viewModel.repository.fetchUser(utils.phoneNumber.toString())
    // Registration happens only after fetchUser returns; if it throws, no observer is added.
    viewModel.user.observe(viewLifecycleOwner, DispatchingCallback(this))
}

/** The coroutine block ProfileFragment launches. */
class FetchUserDetailsCoroutine(val fragment: ProfileFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.fetchUserDetailsCoroutine()
}
