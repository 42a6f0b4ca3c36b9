/*
 * Shows expense and budget statistics for one year and month, read from the fragment's arguments.
 * onCreateView builds a StatisticsViewModel for this page and reads the period, onAttach keeps the
 * host activity, and onViewCreated binds the pie and line charts before fetching. Each fetch loads
 * the period through the expense repository on the main thread, then re-registers
 * StatisticsObserver instances on the expense and budget LiveData.
 */
package ui.statistics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.budget.ViewModelFactory
import app.data.BudgetRepositoryImpl
import app.data.ExpenseRepositoryImpl
import app.helpers.PrefsHelper
import app.holder.DataHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.seldavik.zed.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FetchStatisticsFragment : Fragment() {

    private lateinit var statisticsViewModel: StatisticsViewModel

    private var year: String = ""
    private var month: String = ""

    lateinit var expensePieChart: PieChart
    var lineChart: LineChart? = null

    private lateinit var activity: Activity

    private lateinit var dataHolder: DataHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each repository gets its own PrefsHelper, built over the same context.
        val factory = ViewModelFactory(
            ExpenseRepositoryImpl(PrefsHelper(requireContext())),
            BudgetRepositoryImpl(PrefsHelper(requireContext())), 1
        )

        // Using this fragment's own viewModelStore gives each page a separate StatisticsViewModel
        // rather than one shared with the pager.
        statisticsViewModel = ViewModelProvider(viewModelStore, factory).get(StatisticsViewModel::class.java)

        if (arguments != null) {
            // Once arguments exist, both keys must be present, or the !! throws.
            year = requireArguments().getString("year")!!
            month = requireArguments().getString("month")!!
        }
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fetch_statistics, container, false)
    }

    /**
     * Together with onViewCreated, this fetches twice on first display. Each call replaces the
     * page's two observers.
     */
    override fun onResume() {
        super.onResume()
        fetchExpenses(year, month)
    }

    private fun fetchExpenses(
        year: String,
        month: String
    ) = GlobalScope.launch(Dispatchers.Main) {
        statisticsViewModel.expenseRepository.loadExpense(year, month)

        // Observers are bound to this page's lifecycle, so they stop when the pager drops it.
        statisticsViewModel.expenseLiveData.removeObservers(this@FetchStatisticsFragment)
        statisticsViewModel.expenseLiveData
            .observe(this@FetchStatisticsFragment, StatisticsObserver(this@FetchStatisticsFragment, 0))
        statisticsViewModel.budgetLiveData.removeObservers(this@FetchStatisticsFragment)
        statisticsViewModel.budgetLiveData
            .observe(this@FetchStatisticsFragment, StatisticsObserver(this@FetchStatisticsFragment, 1))

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must be an Activity, or this cast throws.
        activity = context as Activity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The charts are assigned before fetchExpenses runs, so they are already set when the
        // observers are registered.
        expensePieChart = view.findViewById(R.id.expensePieChart)
        lineChart = view.findViewById(R.id.lineChart)

        fetchExpenses(year, month)
    }

    companion object {
        private const val INITIAL_STATE = 0
    }
}
