package app.profile

import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.seldavik.zed.ui.settings.profile.ProfileFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ProfileFragment.profileUpdateCoroutine(firstname: String, lastname: String) {
    ProfileFragment.getViewModel(this).repository.updateUserDetails(firstname, lastname)
    // Runs only after updateUserDetails returns; if it throws, there is no toast and no navigation.
    // A user who has already left the screen keeps the update and sees neither.
    if (!isAdded) return
    Toast.makeText(requireContext(), "Your Profile has been updated!", Toast.LENGTH_SHORT).show()
    // Pops back to the previous destination once the update has completed.
    NavHostFragment.findNavController(this@profileUpdateCoroutine).navigateUp()
}

/** The coroutine block ProfileClickListener launches. */
class ProfileUpdateCoroutine(val fragment: ProfileFragment, val name: String, val email: String, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.profileUpdateCoroutine(name, email)
}
