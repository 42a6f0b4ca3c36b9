/*
 * Shows how much of a monthly budget has been spent, for the year and month read from the
 * fragment's arguments. A view model built from expense and budget repositories, each over its own
 * PrefsHelper, supplies live data, and both fetch methods launch loads and then reattach observers
 * with this fragment as owner. calculatePercentage and updateProgress turn amounts into the
 * progress bar and labels. updateProgress needs the views bound in onViewCreated, since it
 * dereferences them with !!.
 */
package app.budget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.seldavik.zed.R
import com.seldavik.zed.data.models.ExpenseObject
import com.seldavik.zed.ui.expenseView.ExpenseViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.listeners.ExpenseActions
import app.data.BudgetRepositoryImpl
import app.data.ExpenseRepositoryImpl
import app.helpers.PrefsHelper
import kotlin.math.roundToInt

class FetchBudgetFragment : Fragment() {

    /**
     * Built in onCreate, so it must not be read before then; a click opens ExpenseViewActivity
     * with the expense under the "ExpenseObject" extra.
     */
    lateinit var expenseListener: ExpenseActions

    lateinit var budgetViewModel: BudgetViewModel

    /**
     * Set in onAttach by casting the context, so attaching to a non-Activity context throws
     * ClassCastException.
     */
    private lateinit var activity: Activity
    /**
     * Not assigned in this class; updateProgress prints the current spent value, not its
     * percentage argument.
     */
    @JvmField var spent = 0
    @JvmField var budgetLimit = 0
    /**
     * Both stay empty unless onCreate finds arguments, and the empty strings are then passed to
     * both loads.
     */
    var year=""
    var month=""

    lateinit var progressBar: ProgressBar
    @JvmField var balanceText: TextView? = null
    var spentText: TextView? = null
    var percentageText: TextView? = null

    // Utility: calculate percentage
    fun calculatePercentage(budget: Float, spent: Float): Int {
        // Example: budget 2000 and spent 450 give 22.5, which roundToInt makes 23; a zero or
        // negative budget returns 0 instead of dividing.
        if(budget>0.0)
            return ((spent / budget) * 100).roundToInt()
        else
            return 0
    }

    fun updateProgress(percentage: Int) {
        progressBar.progress = percentage
        // Only the label is capped: at 130 the text reads "100 %" while the bar is handed 130
        // unchanged.
        if(percentage >= 100) percentageText!!.text = "100 %"
        else percentageText!!.text = "$percentage %"

        spentText!!.text="Rs $spent"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // When a bundle exists, a missing "year" or "month" key makes !! throw.
            year = requireArguments().getString("year")!!
            month = requireArguments().getString("month")!!
        }
        expenseListener=object :
            ExpenseActions {
            override fun onExpenseClick(expenseDetails: ExpenseObject) {
                val intent = Intent(activity, ExpenseViewActivity::class.java)
                intent.putExtra("ExpenseObject", expenseDetails)
                startActivity(intent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val expenseRepository = ExpenseRepositoryImpl(PrefsHelper(requireContext()))
        val budgetRepository = BudgetRepositoryImpl(PrefsHelper(requireContext()))
        val factory = ViewModelFactory(expenseRepository, budgetRepository, 0)
        // Scoped to this fragment, so the provider keeps returning the same view model when the
        // view is recreated, and the factory is used only on first creation.
        budgetViewModel = ViewModelProvider(this, factory).get(BudgetViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_fetch_budget, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_bar_percentage)
        balanceText = view.findViewById(R.id.tv_balance)
        spentText = view.findViewById(R.id.tv_amt_spent)
        percentageText = view.findViewById(R.id.tv_percentage)
        // onResume repeats both fetches, so the first display loads twice.
        fetchExpenses(year, month)
        fetchBudget(year, month)

    }

    override fun onResume() {
        super.onResume()
        fetchExpenses(year, month)
        fetchBudget(year, month)
    }
    /**
     * Runs on the main thread in GlobalScope, so the launch is not cancelled with this fragment;
     * the observer below is bound to this fragment's lifecycle, replacing the one of an earlier
     * call. Not to its view's: the pager may drop this page before the launch runs.
     */
    fun fetchBudget(year: String, month: String) = GlobalScope.launch(Dispatchers.Main) {
        budgetViewModel.budgetRepository.loadBudget(year, month)
        budgetViewModel.budgetLimit.removeObservers(this@FetchBudgetFragment)
        budgetViewModel.budgetLimit.observe(this@FetchBudgetFragment, BudgetFragmentObserver(this@FetchBudgetFragment, 0))
    }

    /**
     * Each call attaches new observers to spent and expenses, again on this fragment's lifecycle,
     * in place of the earlier ones.
     */
    fun fetchExpenses(year: String, month: String) = GlobalScope.launch(Dispatchers.Main) {
        budgetViewModel.expenseRepository.loadExpenseDetails(year, month)
        budgetViewModel.spent.removeObservers(this@FetchBudgetFragment)
        budgetViewModel.spent.observe(
            this@FetchBudgetFragment,
            BudgetFragmentObserver(this@FetchBudgetFragment, 1)
        )
        budgetViewModel.expenses.removeObservers(this@FetchBudgetFragment)
        budgetViewModel.expenses.observe(
            this@FetchBudgetFragment,
            BudgetFragmentObserver(this@FetchBudgetFragment, 2)
        )
    }



}
