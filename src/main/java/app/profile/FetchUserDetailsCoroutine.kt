package app.profile

import com.seldavik.zed.ui.settings.profile.ProfileFragment

internal suspend fun ProfileFragment.fetchUserDetailsCoroutine() {
    val viewModel = getViewModel()
    viewModel.repository.fetchUser(utils.phoneNumber.toString())
    // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
    viewModel.user.observe(viewLifecycleOwner) { user ->
        firstName = user?.firstName
        lastName = user?.lastName
        email = user?.email
        phone = user?.phoneNumber
        // A null user leaves every field null and still refreshes the labels.
        UserName.text = "$firstName $lastName"
        UserPhone.text = phone
    }
}
