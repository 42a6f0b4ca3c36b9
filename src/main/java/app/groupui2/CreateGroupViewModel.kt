package app.groupui2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.GroupRepository
import app.data.UserRepository2
import com.seldavik.zed.data.models.Group
import com.seldavik.zed.data.models.User

class CreateGroupViewModel(
    val groupRepository: GroupRepository,
    val userRepository: UserRepository2
) : ViewModel() {

    val currentUser = MutableLiveData<User>()
    val message = MutableLiveData<String>()
    var groupKey: String = ""
    var groupKeys: List<String> = emptyList()
    private val isLoading = MutableLiveData<Boolean>()

    init {
        userRepository.userLiveData.observeForever { user ->
            this@CreateGroupViewModel.currentUser.value = user
            this@CreateGroupViewModel.isLoading.value = false
        }
        // An empty id is ignored, so a blank emission never clears the last known group key.
        groupRepository.groupId.observeForever { firestoreId ->
            if (firestoreId.isNotEmpty()) {
                this@CreateGroupViewModel.groupKey = firestoreId
            }
            this@CreateGroupViewModel.isLoading.value = false
        }
        groupRepository.groupIds.observeForever { keys ->
            this@CreateGroupViewModel.groupKeys = keys
            this@CreateGroupViewModel.isLoading.value = false
        }
    }

    suspend fun createGroup(group: Group) {
        // Creation is skipped when the key is already known, so repeating the call never
        // re-creates a group.
        if (!groupKeys.contains(group.groupKey)) {
            groupRepository.createGroup(group)
            // The key is set only after createGroup returns; if it throws, the previous key stays.
            groupKey = group.groupKey
        }
    }

}
