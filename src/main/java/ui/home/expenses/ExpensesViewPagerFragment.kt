package ui.home.expenses

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.addexpense.categories.ExpensesViewModel
import app.data.ExpenseRepositoryImpl
import app.helpers.PrefsHelper
import app.upload.ResultHandler
import com.google.android.material.tabs.TabLayout
import com.seldavik.zed.R
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import zed.dispatch.DispatchingCallback

class ExpensesViewPagerFragment : Fragment() {
    @JvmField var currentMonth: String? = ""
    @JvmField var currentYear: String? = ""
    private lateinit var expensesViewPagerViewModel: ExpensesViewModel
    private lateinit var activity: Activity
    lateinit var yearTabs: TabLayout
    lateinit var tabs: TabLayout
    lateinit var viewPager: ViewPager2
    lateinit var imageViewEmptyExpense: ImageView
    companion object{
        private const val defaultTabIndex = 0
    }

    /**
     * Runs once, at construction, with the default locale. Month is the short name and year has
     * four digits. The year follows the year tab chosen before a resume.
     */
    init{
        currentMonth = SimpleDateFormat("MMM").format(Date())
        currentYear = SimpleDateFormat("yyyy").format(Date())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host context is an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val prefsHelper = PrefsHelper(requireContext())
        val expenseRepository = ExpenseRepositoryImpl(prefsHelper)
        val viewModelFactory = ExpenseViewModelFactory(expenseRepository)
        // Scoped to this fragment's own viewModelStore, so the instance is not shared with the
        // pager's child fragments.
        expensesViewPagerViewModel = ViewModelProvider(viewModelStore,viewModelFactory).get(
            ExpensesViewModel::class.java)
        requireActivity().window.statusBarColor = androidx.core.content.ContextCompat.getColor(requireContext(),R.color.colorBackground)
        return inflater.inflate(R.layout.fragment_expense_view_pager, container, false)
    }

    /**
     * Years and months are reloaded each time the fragment comes back to the foreground. On first
     * display this runs after onViewCreated has already fetched once.
     */
    override fun onResume() {
        super.onResume()
        yearTabs.getTabAt(yearTabs.selectedTabPosition)?.let { currentYear = it.text.toString() }
        fetchYears()
        // currentYear is never assigned null, so the non-null assertion holds.
        fetchMonthList(currentYear!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        yearTabs = view.findViewById(R.id.yearTabs)
        tabs = view.findViewById(R.id.tabs)
        viewPager = view.findViewById(R.id.viewPager)
        imageViewEmptyExpense = view.findViewById(R.id.img_no_expense)

        // Fetch all years and months to be displayed into the tabs
        fetchYears()
        fetchMonthList(currentYear!!)

        yearTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab label is used as the year to load. A tab without text makes the
                // assertion throw.
                val year = tab.text!!.toString()
                fetchMonthList(year)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}

        })
    }

    /**
     * The load is started before observing. Each call replaces the view's observer with one for
     * the given year.
     */
    private fun fetchMonthList(year:String) = GlobalScope.launch(Dispatchers.Main){
        // The view may be gone by the time this runs (a turn of the phone); then it does nothing.
        if (view == null) return@launch
        expensesViewPagerViewModel.loadMonths(year)
        expensesViewPagerViewModel.monthList.removeObservers(viewLifecycleOwner)
        expensesViewPagerViewModel.monthList.observe(viewLifecycleOwner,ResultHandler(this@ExpensesViewPagerFragment,
            year))
    }

    private fun fetchYears() = GlobalScope.launch(Dispatchers.Main) {
        // The view may be gone by the time this runs (a turn of the phone); then it does nothing.
        if (view == null) return@launch
        expensesViewPagerViewModel.loadYears()
        expensesViewPagerViewModel.yearsLiveData.removeObservers(viewLifecycleOwner)
        expensesViewPagerViewModel.yearsLiveData.observe(viewLifecycleOwner,DispatchingCallback(this@ExpensesViewPagerFragment))
    }

}
