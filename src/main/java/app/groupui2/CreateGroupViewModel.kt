/*
 * Keeps the state behind group creation. Observers registered in init copy the user repository's
 * user into currentUser, store any non-empty group id in groupKey, and clear isLoading after each
 * update. createGroup asks the repository to create a group only when its key is not already in
 * groupKeys.
 */
package app.groupui2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.data.GroupRepository
import app.data.UserRepository2
import com.seldavik.zed.data.models.Group
import com.seldavik.zed.data.models.User

class CreateGroupViewModel(
    val groupRepository: GroupRepository,
    val userRepository: UserRepository2
) : ViewModel() {

    @JvmField val currentUser = MutableLiveData<User>()
    @JvmField val message = MutableLiveData<String>()
    @JvmField var groupKey: String = ""
    @JvmField var groupKeys: List<String> = emptyList()
    @JvmField val isLoading = MutableLiveData<Boolean>()
    val imageUrl get() = groupRepository.groupPicUrl
    // The user repository outlives this view model, so onCleared removes this observer.
    private val userObserver: Observer<User>

    init {
        userObserver = Observer { user ->
            this@CreateGroupViewModel.currentUser.value = user
            this@CreateGroupViewModel.isLoading.value = false
        }
        userRepository.userLiveData.observeForever(userObserver)
        // An empty id leaves groupKey unchanged but still ends the loading state.
        groupRepository.groupId.observeForever { firestoreId ->
            if (firestoreId.isNotEmpty()) {
                this@CreateGroupViewModel.groupKey = firestoreId
            }
            this@CreateGroupViewModel.isLoading.value = false
        }
        groupRepository.groupIds.observeForever(GroupObserver(this, 2))
    }

    suspend fun createGroup(group: Group) {
        // A group whose key is already listed in groupKeys is skipped, so groupKey keeps its old
        // value.
        if (!groupKeys.contains(group.groupKey)) {
            groupRepository.createGroup(group)
            groupKey = group.groupKey
        }
    }

    override fun onCleared() {
        userRepository.userLiveData.removeObserver(userObserver)
    }

}
