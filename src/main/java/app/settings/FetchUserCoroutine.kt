package app.settings

import com.seldavik.zed.ui.settings.settings.SettingsFragment

internal suspend fun SettingsFragment.fetchUserCoroutine(uid: String) {
    val viewModel = viewModel
    viewModel.repository.fetchUser(uid)
    // Observes with viewLifecycleOwner, so the labels are only touched while the view exists.
    viewModel.user.observe(viewLifecycleOwner) { user ->
        firstName = user?.firstName
        lastName = user?.lastName
        email = user?.email
        phone = user?.phoneNumber
        // Shows the name as "first, last", with a comma between the parts.
        nameTextview.text = "$firstName, $lastName"
        emailTextview.text = email
    }
}
