package ixleVel

import com.seldavik.zed.ui.group.manageGroups.myGroups.MyGroupsFragment
import zed.dispatch.DispatchingCallback

class FetchMyGroupsCoroutine(private val fragment: MyGroupsFragment) {

    /**
     * Starts the refresh first, then sends each groups update to the fragment while its view
     * lives.
     */
    suspend fun invokeSuspend() {
        (fragment.viewModel.value as MyGroupsViewModel).groupRepository.refreshGroups()
        (fragment.viewModel.value as MyGroupsViewModel).groups.observe(
            fragment.viewLifecycleOwner, DispatchingCallback(fragment)
        )
    }
}
