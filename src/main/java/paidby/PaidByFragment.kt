package paidby

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.seldavik.zed.R
import com.seldavik.zed.data.models.SplitModel
import com.seldavik.zed.data.models.User
import com.seldavik.zed.ui.group.groupHome.GroupHomeActivity
import ia.SplitCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import zed.dispatch.DispatchingCallback

/**
 * Lists the group's members; the one tapped is handed back to the target fragment as the payer.
 */
class PaidByFragment : DialogFragment() {
    private val viewModel by viewModel<PaidByViewModel>()

    companion object {
        // Receives the tapped member from the list's rows
        @JvmField var listener: SplitCallback? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_paid_by, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listener = object : SplitCallback {
            override fun onUserSelected(user: User) {
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("userId", user.phoneNum))
                dismiss()
            }

            override fun onSplitsSelected(splits: List<SplitModel>) {
            }
        }
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.repository.loadGroupMembers(GroupHomeActivity.groupId.toString())
            viewModel.members.observe(viewLifecycleOwner, DispatchingCallback(this@PaidByFragment))
        }
    }
}
