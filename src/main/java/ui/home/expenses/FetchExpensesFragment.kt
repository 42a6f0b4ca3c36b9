/*
 * Loads the expenses for the year and month passed in as arguments and observes the result.
 * onAttach keeps the host activity, and onCreate reads the arguments and builds a click listener
 * that opens the expense viewer. onCreateView creates the view model and onViewCreated finds the
 * views; both onViewCreated and onResume then start a fetch. Each fetch asks the view model to
 * load, then swaps the observer for a new DispatchingCallback, so the view model must exist from
 * onCreateView before any fetch runs.
 */
package ui.home.expenses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.addexpense.categories.ExpensesViewModel
import app.data.ExpenseRepositoryImpl
import app.helpers.PrefsHelper
import app.listeners.ExpenseActions
import com.seldavik.zed.R
import com.seldavik.zed.data.models.ExpenseObject
import com.seldavik.zed.ui.expenseView.ExpenseViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import zed.dispatch.DispatchingCallback

class FetchExpensesFragment : Fragment() {
    private var year: String = ""
    private var month: String = ""
    lateinit var clickListener: ExpenseActions
    lateinit var progressBarExpenses: ProgressBar
    private lateinit var activity: Activity
    private lateinit var expenseViewModel: ExpensesViewModel
    lateinit var recyclerViewExpenses: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With arguments, both keys must be present, or the !! throws NullPointerException;
        // without arguments, year and month stay empty strings.
        if (arguments != null) {
            year = requireArguments().getString("year")!!
            month = requireArguments().getString("month")!!
        }
        clickListener = object : ExpenseActions {
            override fun onExpenseClick(expenseObject: ExpenseObject) {
                val intent = Intent(activity, ExpenseViewActivity::class.java)
                // The expense is passed under the key "ExpenseObject", so ExpenseObject must be
                // Parcelable or Serializable for putExtra to accept it.
                intent.putExtra("ExpenseObject", expenseObject)
                startActivity(intent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val prefsHelper = PrefsHelper(requireContext())
        val expenseRepository = ExpenseRepositoryImpl(prefsHelper)
        val viewModelFactory = ExpenseViewModelFactory(expenseRepository)
        // The view model uses this fragment's own viewModelStore, so each page holds its own
        // instance instead of sharing one with the pager.
        expenseViewModel = ViewModelProvider(viewModelStore,viewModelFactory).get(
            ExpensesViewModel::class.java)
        return inflater.inflate(R.layout.fragment_fetch_expenses, container, false)
    }

    override fun onResume() {
        super.onResume()
        // On first show this runs right after the fetch from onViewCreated, so the view model
        // loads twice.
        fetchExpenses(year, month)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host context is an Activity.
        activity = context as Activity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBarExpenses = view.findViewById(R.id.progress_bar_expense)
        recyclerViewExpenses = view.findViewById(R.id.recyclerViewExpenses)
        // Fetch expenses list according to the month and year selected
        fetchExpenses(year, month)
    }

    /**
     * Runs on the main thread. The observer is bound to this fragment's lifecycle, so a page the
     * pager has dropped gets no more lists; it replaces the one of the previous call.
     */
    private fun fetchExpenses(year: String, month: String) = GlobalScope.launch(Dispatchers.Main) {
        expenseViewModel.getExpenseDetails(year, month)
        // Removing first keeps a single observer on this fragment, even though onViewCreated and
        // onResume both call this.
        expenseViewModel.expensesLiveData.removeObservers(this@FetchExpensesFragment)
        expenseViewModel.expensesLiveData.observe(this@FetchExpensesFragment, DispatchingCallback(
            this@FetchExpensesFragment
        ))
    }
}
