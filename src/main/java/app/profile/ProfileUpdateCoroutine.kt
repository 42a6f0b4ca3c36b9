package app.profile

import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.seldavik.zed.ui.settings.profile.ProfileFragment

internal suspend fun ProfileFragment.profileUpdateCoroutine(firstname: String, lastname: String) {
    getViewModel().repository.updateProfile(firstname, lastname)
    // Runs only after updateProfile returns; if it throws, there is no toast and no navigation.
    Toast.makeText(requireContext(), "Your Profile has been updated!", Toast.LENGTH_SHORT).show()
    // Pops back to the previous destination once the update has completed.
    NavHostFragment.findNavController(this@profileUpdateCoroutine).navigateUp()
}
