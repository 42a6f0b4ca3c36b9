/*
 * A suspending function of a CoroutineScope that, when invoked, uploads the given image Uri as the
 * group picture through the group repository of the fragment's view model.
 */
package app.groupui2

import android.net.Uri
import com.seldavik.zed.ui.group.manageGroups.createGroup.CreateGroupFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UploadGroupLogoCoroutine(private val fragment: CreateGroupFragment, private val uri: Uri, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope)  {
        fragment .viewModelOf().groupRepository.uploadGroupPicture(uri)
    }
}
