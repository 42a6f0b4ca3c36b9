/*
 * Screen for creating a group: it loads group ids when created, runs FetchAdminCoroutine once its
 * view exists, opens the system image picker from the group picture and hands the create button to
 * a click listener. A group is built from a name, an optional image URL, a fresh id and the
 * members list, then passed to the view model, and its isLoading state goes to ResultHandler.
 * submitGroup depends on utils, which onCreateView sets, so it must run after the view is created.
 */
package com.seldavik.zed.ui.group.manageGroups.createGroup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.seldavik.zed.R
import com.seldavik.zed.data.models.Group
import app.groupui2.CreateGroupClickListener
import app.groupui2.CreateGroupViewModel
import app.groupui2.FetchAdminCoroutine
import app.groupui2.GroupPickerCallback
import app.upload.ResultHandler
import de.hdodenhof.circleimageview.CircleImageView
import app.helpers.PrefsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateGroupFragment : Fragment() {

    lateinit var utils: PrefsHelper
    @JvmField var imageUri: Uri? = null
    lateinit var groupName: String
    lateinit var groupDescription: String
    private val viewModel: CreateGroupViewModel by viewModel()

    @JvmField var members: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts loading on the main thread as soon as the fragment is created
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.groupRepository.loadGroupIds()
        }
    }

    /**
     * Registered in a field initializer, during construction, because the Activity Result API
     * requires registration before the fragment is created. The result goes to
     * GroupPickerCallback.
     */
    @JvmField var imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GroupPickerCallback(this, 0)::onActivityResult)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set here, so any use of utils before onCreateView throws
        // UninitializedPropertyAccessException.
        utils = PrefsHelper(requireContext())
        return inflater.inflate(R.layout.fragment_create_group, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        GlobalScope.launch(Dispatchers.Main) {
            FetchAdminCoroutine(this@CreateGroupFragment).invokeSuspend()
        }
        androidx.navigation.Navigation.findNavController(view)

        // At this point this.view is the layout just inflated, and !! throws if either id is
        // missing from it.
        val groupPicImageView = this.view?.findViewById<CircleImageView>(R.id.group_pic)!!
        val addGroupButton = this.view?.findViewById<MaterialButton>(R.id.btn_create_grp)!!

        groupPicImageView.setOnClickListener {
            imagePickerLauncher.launch(
                Intent(Intent.ACTION_PICK)
                    .setType("image/*")
            )
        }

        addGroupButton.setOnClickListener(CreateGroupClickListener(this, 1))
    }

    // With an image the group is registered once its URL is available
    fun submitGroup(name: String, withImage: Boolean) {
        if (withImage) {
            // The observer lives as long as the view, so every URL the view model emits in that
            // time registers a group.
            viewModel
                .imageUrl
                .observe(viewLifecycleOwner) { url ->
                    registerGroup(Group(name, url, utils.generateId().toString(), members, emptyList()))
                }
        } else {
            registerGroup(Group(name, null, utils.generateId().toString(), members, emptyList()))
        }
    }

    /**
     * Runs on the main thread. isLoading is observed only after createGroup returns, and
     * ResultHandler receives both the fragment and the group.
     */
    fun registerGroup(group: Group): Job = GlobalScope.launch(Dispatchers.Main) {
        viewModel.createGroup(group)
        viewModel
            .isLoading
            .observe(viewLifecycleOwner, ResultHandler(this@CreateGroupFragment, group))
    }

    /**
     * Exposes the private view model to code outside the fragment.
     */
    fun viewModelOf(): CreateGroupViewModel = viewModel

    companion object {
        const val NONE = 0
    }
}
