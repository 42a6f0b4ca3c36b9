package ui.statistics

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
import androidx.viewpager2.widget.ViewPager2
import app.budget.ViewModelFactory
import app.data.BudgetRepositoryImpl
import app.data.ExpenseRepositoryImpl
import app.helpers.PrefsHelper
import app.upload.ResultHandler
import com.google.android.material.tabs.TabLayout
import com.seldavik.zed.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import zed.dispatch.DispatchingCallback
import java.text.SimpleDateFormat
import java.util.Date

class StatisticsViewPagerFragment : Fragment() {

    private lateinit var statisticsViewModel: StatisticsViewModel

    /**
     * Formatted once at construction with the default locale. "MMM" gives an abbreviated month
     * name, so its text depends on that locale.
     */
    @JvmField var year: String? = SimpleDateFormat("yyyy").format(Date())
    @JvmField var month = SimpleDateFormat("MMM").format(Date())

    lateinit var tabs_year: TabLayout
    lateinit var tabs: TabLayout
    lateinit var imgEmptyStats: ImageView
    lateinit var viewpager: ViewPager2

    private lateinit var activity: Activity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = ViewModelFactory(
            ExpenseRepositoryImpl(PrefsHelper(requireContext())),
            BudgetRepositoryImpl(PrefsHelper(requireContext())), 1
        )

        statisticsViewModel = ViewModelProvider(viewModelStore, factory).get(StatisticsViewModel::class.java)

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_statistics_view_pager, container, false)
    }

    /**
     * This reloads the year tab last selected, kept in the field. onViewCreated already made the
     * same two calls, so first display fetches twice.
     */
    override fun onResume() {
        super.onResume()
        tabs_year.getTabAt(tabs_year.selectedTabPosition)?.let { year = it.text.toString() }

        fetchYears()
        // year is non-null from construction and only reassigned from a tab's text, so !! does not
        // throw.
        fetchMonthList(year!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorBackground)

        tabs = view.findViewById(R.id.tabs)
        tabs_year = view.findViewById(R.id.tabs_year)
        imgEmptyStats = view.findViewById(R.id.img_no_stats)
        viewpager = view.findViewById(R.id.viewpager)

        fetchYears()
        fetchMonthList(year!!)

        tabs_year.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Year tabs must carry text: it is passed on as the year string, and a tab without
                // text throws.
                fetchMonthList(tab.text!!.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun fetchMonthList(year: String) = GlobalScope.launch(Dispatchers.Main) {
        // The view may be gone by the time this runs (a turn of the phone); then it does nothing.
        if (view == null) return@launch
        statisticsViewModel.expenseRepository.loadMonths(year)

        // Each call replaces the view's earlier observer, so only the latest year's is left.
        statisticsViewModel.monthListLiveData.removeObservers(viewLifecycleOwner)
        statisticsViewModel.monthListLiveData.observe(viewLifecycleOwner,
            ResultHandler(this@StatisticsViewPagerFragment, year))
    }


    private fun fetchYears() = GlobalScope.launch(Dispatchers.Main) {
        // The view may be gone by the time this runs (a turn of the phone); then it does nothing.
        if (view == null) return@launch
        statisticsViewModel.expenseRepository.loadYears()

        statisticsViewModel.yearsLiveData.removeObservers(viewLifecycleOwner)
        statisticsViewModel.yearsLiveData
            .observe(viewLifecycleOwner, DispatchingCallback(this@StatisticsViewPagerFragment))
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    companion object {
        private const val INITIAL_STATE = 0
    }
}
