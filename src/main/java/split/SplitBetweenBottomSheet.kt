/*
 * Shows a bottom sheet where the user chooses how an amount is split among group members, with one
 * tab for unequal and one for equal splitting. Splits passed to the constructor are shown directly
 * when non-empty; otherwise the group's splits are fetched through the view model, and a LiveData
 * observer fills the list through showSplitList. Tab changes set isEqualSplit and reload the list,
 * and the split button hands control to ActionClickListener. Chosen splits go back through
 * resultListener to the target fragment, after which the sheet closes.
 */
package split

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.SplitUnequallyAdapter
import app.helpers.PrefsHelper
import ia.SplitCallback
import app.ui.actions.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.seldavik.zed.R
import com.seldavik.zed.data.models.SplitModel
import com.seldavik.zed.data.models.User
import com.seldavik.zed.ui.group.groupHome.GroupHomeActivity
import java.io.Serializable
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplitBetweenBottomSheet(private var splitExpenseList: List<SplitModel>, @JvmField val amount: Float): BottomSheetDialogFragment() {
    private lateinit var optionsTab: TabLayout
    /**
     * Tracks the selected tab: false for the first tab and true for the second. It starts false to
     * match the tab that is selected when the tabs are first added.
     */
    @JvmField var isEqualSplit: Boolean = false
    private var groupId: String = ""
    private val splitViewModel by viewModel<SplitViewModel>()
    /**
     * onCreateView sets CEILING rounding, so numbers formatted here round up to at most two
     * decimals; for example, 10 / 3 = 3.333… formats as "3.34".
     */
    @JvmField val decimalFormat = DecimalFormat("#.##")

    companion object {
        // Receives the chosen splits and hands them back to the target fragment
        @JvmField var resultListener: SplitCallback? = null
    }

    /**
     * Swaps the progress bar for the list and reveals the split button. Both tabs use the same
     * adapter type and differ only in the list passed in. The method touches views, so it must run
     * on the main thread.
     */
    fun showSplitList(splitModelList: List<SplitModel>) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycler_view_split_between).visibility =
            View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycler_view_split_between).adapter = SplitUnequallyAdapter(splitModelList, PrefsHelper(requireContext()))
        requireView().findViewById<RecyclerView>(R.id.recycler_view_split_between).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<MaterialButton>(R.id.btn_split).visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.groupId = GroupHomeActivity.groupId.toString()
        decimalFormat.roundingMode = RoundingMode.CEILING
        // The dialog already exists by this point, so the listener can be attached here. It
        // expands the sheet fully once the sheet is shown.
        dialog!!.setOnShowListener( SplitSheetShowListener( this))
        val view = inflater.inflate(R.layout.fragment_split_between_bottom_sheet, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tabs are added before the listener is attached, so the automatic selection of the first
        // tab fires no callback. The first load is therefore started explicitly below.
        optionsTab = view.findViewById(R.id.options_tabs)
        optionsTab.addTab(optionsTab.newTab().setText("Split Unequally"))
        optionsTab.addTab(optionsTab.newTab().setText("Split Equally"))
        fetchSplitList(groupId)

        resultListener = object : SplitCallback {
            override fun onUserSelected(user: User) {
            }

            override fun onSplitsSelected(splits: List<SplitModel>) {
                // Without a target fragment, the splits are dropped and the sheet stays open.
                if (targetFragment == null) return

                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("splitExpenseModelList", splits as java.io.Serializable))

                dialog!!.dismiss()
            }
        }

        optionsTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        isEqualSplit = false
                        fetchSplitList(groupId)
                    }
                    1 -> {
                        isEqualSplit = true

                        // Does the same as fetchSplitList, except for the second argument given to
                        // SplitListObserver.
                        GlobalScope.launch(Dispatchers.Main) {
                            if (splitExpenseList.isNotEmpty()) {
                                showSplitList(splitExpenseList)
                            } else {
                                splitViewModel.repository.fetchSplits(groupId)
                                splitViewModel.splitLiveData.removeObservers(viewLifecycleOwner)
                                splitViewModel.splitLiveData.observe(viewLifecycleOwner, SplitListObserver(this@SplitBetweenBottomSheet, 0))
                            }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        view.findViewById<MaterialButton>(R.id.btn_split).setOnClickListener(ActionClickListener(this))
    }

    /**
     * Shows the constructor's splits when there are any. Otherwise it asks the repository for the
     * group's splits and observes the view model's LiveData. Old observers are removed first so
     * that repeated tab switches don't stack observers that each refill the list. Observers are
     * bound to the view lifecycle, so they stop when the view is destroyed.
     */
    private fun fetchSplitList(groupId: String): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            if (splitExpenseList.isNotEmpty()) {
                showSplitList(splitExpenseList)
            } else {
                splitViewModel.repository.fetchSplits(groupId)
                splitViewModel.splitLiveData.removeObservers(viewLifecycleOwner)
                splitViewModel.splitLiveData.observe(viewLifecycleOwner, SplitListObserver(this@SplitBetweenBottomSheet, 1))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is created, so that the sheet theme applies to
        // it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }
}
