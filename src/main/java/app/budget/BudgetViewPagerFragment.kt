package app.budget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.data.BudgetRepositoryImpl
import app.data.ExpenseRepositoryImpl
import app.helpers.PrefsHelper
import app.upload.ResultHandler
import com.google.android.material.tabs.TabLayout
import com.seldavik.zed.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import zed.dispatch.DispatchingCallback

class BudgetViewPagerFragment : Fragment() {

    private lateinit var budgetViewPagerViewModel: BudgetViewModel
    @JvmField var month = ""
    @JvmField var year = ""
    lateinit var tabs_year: TabLayout
    lateinit var tabs: TabLayout
    lateinit var imgEmptyBudget: ImageView
    lateinit var viewpager: androidx.viewpager2.widget.ViewPager2
    private lateinit var activity: Activity

    /**
     * Fixed once at construction from the device clock and default locale; MMM gives the
     * abbreviated month name, yyyy the four-digit year.
     */
    init {
        month = SimpleDateFormat("MMM").format(Date())
        year = SimpleDateFormat("yyyy").format(Date())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The factory is consulted only when no BudgetViewModel exists yet for this fragment.
        budgetViewPagerViewModel = ViewModelProvider(
            this, ViewModelFactory(
                ExpenseRepositoryImpl(PrefsHelper(requireContext())),
                BudgetRepositoryImpl(PrefsHelper(requireContext())), 0
            )
        )[BudgetViewModel::class.java]

        // change the status bar color
        this.requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorBackground)

        return inflater.inflate(R.layout.fragment_budget_view_pager, container, false)
    }

    /**
     * Reloads on every return to the foreground, for the selected year tab; before the tabs exist,
     * for the year captured at construction.
     */
    override fun onResume() {
        super.onResume()
        year = tabs_year.getTabAt(tabs_year.selectedTabPosition)?.text?.toString() ?: year
        fetchYears()
        fetchMonthList(year)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        tabs_year = view.findViewById(R.id.tabs_year)
        tabs = view.findViewById(R.id.tabs)
        viewpager = view.findViewById(R.id.viewpager)
        imgEmptyBudget = view.findViewById(R.id.img_no_budget)
        fetchYears()
        fetchMonthList(year)

        tabs_year.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab text is the year string; a tab without text throws here.
                fetchMonthList(tab.text!!.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    companion object {
        private const val defaultTab = 0
    }


    /**
     * Each call registers a ResultHandler tied to the view's lifecycle, in place of the earlier one.
     */
    private fun fetchMonthList(v: String) = GlobalScope.launch(Dispatchers.Main) {
        // The view may be gone by the time this runs (a turn of the phone); then it does nothing.
        if (view == null) return@launch
        budgetViewPagerViewModel.budgetRepository.loadMonths(v)

        budgetViewPagerViewModel.months.removeObservers(viewLifecycleOwner)
        budgetViewPagerViewModel.months.observe(
            viewLifecycleOwner, ResultHandler(this@BudgetViewPagerFragment, v)
        )
    }

    private fun fetchYears() = GlobalScope.launch(Dispatchers.Main) {
        // The view may be gone by the time this runs (a turn of the phone); then it does nothing.
        if (view == null) return@launch
        budgetViewPagerViewModel.budgetRepository.checkBudgetExists()

        budgetViewPagerViewModel.years.removeObservers(viewLifecycleOwner)
        budgetViewPagerViewModel.years.observe(
            viewLifecycleOwner, DispatchingCallback(this@BudgetViewPagerFragment)
        )

    }
}
