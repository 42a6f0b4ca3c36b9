/*
 * Fetches the user for the fragment's phone number, then watches currentUser with a
 * GroupPickerCallback bound to the fragment's view lifecycle.
 */
package app.groupui2

import com.seldavik.zed.ui.group.manageGroups.createGroup.CreateGroupFragment

class FetchAdminCoroutine(private val fragment: CreateGroupFragment) {

    suspend fun invokeSuspend() {
        fragment.viewModelOf().userRepository.fetchUser("${fragment.utils.phoneNumber}")
        fragment.viewModelOf().currentUser.observe(
            fragment.viewLifecycleOwner, GroupPickerCallback(fragment, 1)
        )
    }
}
