package app.groupui2

import android.net.Uri
import com.seldavik.zed.ui.group.manageGroups.createGroup.CreateGroupFragment

/**
 * Uploads the picked image uri through the create-group view model's repository.
 */
class UploadGroupLogoCoroutine(private val fragment: CreateGroupFragment, private val uri: Uri) {

    suspend fun invokeSuspend()  {
        fragment .viewModelOf().groupRepository.uploadGroupPicture(uri)
    }
}
