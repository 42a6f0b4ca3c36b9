/*
 * When invoked as a suspending function of a CoroutineScope, it refreshes the groups through the
 * fragment's view model and then observes that model's groups with a DispatchingCallback tied to
 * the fragment's view lifecycle.
 */
package ixleVel

import com.seldavik.zed.ui.group.manageGroups.myGroups.MyGroupsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import zed.dispatch.DispatchingCallback

class FetchMyGroupsCoroutine(private val fragment: MyGroupsFragment, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModel.value as MyGroupsViewModel).groupRepository.refreshGroups()
        (fragment.viewModel.value as MyGroupsViewModel).groups.observe(
            fragment.viewLifecycleOwner, DispatchingCallback(fragment)
        )
    }
}
