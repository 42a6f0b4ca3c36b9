/*
 * Builds the monthly dashboard screen. It creates a fragment-scoped DashboardViewModel from four
 * repositories and binds the views once the layout exists. It then asks the ViewModel to load the
 * current month's category totals, highest expense, total spend, budget and group count. Each
 * fetch runs on the main dispatcher, calls a load method with the year and month captured at
 * construction, and attaches a LiveData observer to the view lifecycle after removing older ones,
 * so repeated fetches from onViewCreated and onResume do not stack observers. Spend and budget
 * results meet in the budget observer, which turns them into a progress percentage and a balance
 * line.
 */
package app.dashboard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.seldavik.zed.R
import app.data.BudgetRepositoryImpl
import app.data.ExpenseRepositoryImpl
import app.data.GroupRepositoryImpl
import app.data.InsightRepositoryImpl
import app.helpers.ImageHelper
import app.helpers.PrefsHelper
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DashboardFragment : Fragment() {

    lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var tvPercentage: TextView
    lateinit var tvDate: TextView
    private lateinit var tvBalance: TextView
    lateinit var recyclerViewCategoryExpense: RecyclerView
    lateinit var recyclerViewInsights: RecyclerView
    private lateinit var utils: PrefsHelper
    /**
     * Set once in the init block and never changed here, so a fragment that lives past a month
     * boundary keeps loading the month it was built in.
     */
    private var currentYear: String? = ""
    private var currentMonth: String? = ""
    private lateinit var shimmerLayoutCategoryExpense: ShimmerFrameLayout
    lateinit var shimmerLayoutInsight: ShimmerFrameLayout
    private lateinit var constraintLayoutCategoryExpense: ConstraintLayout
    lateinit var tvHighestExpenseCardHead: TextView
    lateinit var imgMaxCategory: ImageView
    lateinit var shimmerLayoutHighestExpense: ShimmerFrameLayout
    private lateinit var shimmerLayoutGroups: ShimmerFrameLayout
    private lateinit var imgGo: ImageView
    private lateinit var imgGroupIcon: CircleImageView
    private lateinit var tvGroupCardTitle: TextView
    lateinit var tvGroupCount: TextView
    @JvmField var categoryCount: Int = 0
    @JvmField var groupCount: Int = 0
    /**
     * Last values delivered by the budget and total-expense observers; spent is read by the budget
     * observer, so it holds whatever total arrived most recently.
     */
    private var budget = 0
    private var spent = 0
    /**
     * Assigned in onAttach and used for the colour lookups in updateBalanceText, so that method
     * must not run before the fragment is attached.
     */
    internal lateinit var activity: Activity

    /**
     * Runs at construction, before any view exists: month is the short month name from
     * SimpleDateFormat "MMM" in the default locale, and year has four digits; both are passed to
     * every load call.
     */
    init {
        // Set default values as now month and year
        val monthFormatter = SimpleDateFormat("MMM")
        currentMonth = monthFormatter.format(Date())
        val yearFormatter = SimpleDateFormat("yyyy")
        currentYear= yearFormatter.format(Date())
    }

    /**
     * Chooses one of three texts. Budget above spent gives a bold daily allowance, spent not below
     * budget with a non-zero spend gives the exceeded message, and anything else gives the no-data
     * message.
     */
    private fun updateBalanceText(budget: Int, spent: Int){
        val mBuilder: CharSequence =
        if(budget > spent){
            val balance = (budget - spent).toFloat().roundToInt()
            val calendar = Calendar.getInstance()
            val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH) // Gets current day (1-31)
            // Counting today keeps remainingDays at least 1, so the division below cannot be by
            // zero. For example, a budget of 10000 with 4000 spent on day 21 of a 30-day month
            // gives 30 - 21 + 1 = 10 days and 6000 / 10 = 600, shown as "Rs 600/day"; the integer
            // division drops any remainder.
            val remainingDays = daysInMonth - currentDay + 1 // Include today
            val dailySafeToSpend = balance / remainingDays // Calculate safe-to-spend per day
            tvBalance.setTextColor(Color.WHITE)
            SpannedString(SpannableStringBuilder().apply{
                append("Safe to spend")
                append(" ")
                val boldSpan = StyleSpan(Typeface.BOLD)
                // The bold span starts after "Safe to spend " and ends at the current length, so
                // only the "Rs N/day" part is bold.
                val remainingStartIndex = length
                append(String.format("Rs %d/day", dailySafeToSpend))
                setSpan(boldSpan, remainingStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            })
        } else {
            // Sets its own text and colour and returns early, so the shared assignment at the end
            // is skipped for this case.
            if (spent != 0 || spent != 0) {
                tvBalance.setTextColor(ContextCompat.getColor(this.activity, R.color.matte_red))
                tvBalance.setText(R.string.budget_exceeded)
                return
            }
            tvBalance.setTextColor(ContextCompat.getColor(this.activity, R.color.colorWhite))
            "No expense or budget for this month"
        }
        tvBalance.text = mBuilder
    }

    /**
     * Works in floats and rounds, e.g. 500 of 2000 gives 25 and 3000 of 2000 gives 150; a zero or
     * negative budget returns 100 so the bar reads full instead of dividing by zero.
     */
    private fun calculatePercentage(budget: Float, spent: Float): Int{
        if(budget > 0){
            return (spent/budget * 100).roundToInt()
        }
        return 100
    }

    /**
     * Takes 0 to hide the whole category section and 1 to show the list and hide its shimmer; any
     * other value leaves visibility unchanged.
     */
    private fun setCategoryExpenseVisibility(whichView: Int){
        when(whichView){
            0 -> {
                constraintLayoutCategoryExpense.visibility = View.GONE
                shimmerLayoutCategoryExpense.visibility = View.GONE
                recyclerViewCategoryExpense.visibility = View.GONE
            }
            // Visible value is 1
            1 -> {
                constraintLayoutCategoryExpense.visibility = View.VISIBLE
                shimmerLayoutCategoryExpense.visibility = View.GONE
                recyclerViewCategoryExpense.visibility = View.VISIBLE
            }
        }
    }

    private fun updateSpentPercentage(percentage: Int) {
        val progressBar = view?.findViewById<ProgressBar>(R.id.expenseVsBudgetProgressBar)
        progressBar?.progress = percentage
        // The label is capped at "100 %" while the bar receives the raw value, e.g. 150. The bar
        // is looked up on each call and skipped when the view is gone.
        tvPercentage.text = if (percentage >= 100) "100 %" else "$percentage %"
    }

    /**
     * Called when the group count is positive; it replaces the group shimmer with the icon, arrow
     * and title.
     */
    fun showGroupCard() {
        shimmerLayoutGroups.visibility = View.GONE
        imgGroupIcon.visibility = View.VISIBLE
        imgGo.visibility = View.VISIBLE
        tvGroupCardTitle.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Initialize ViewModel using factory
        val expenseRepository = ExpenseRepositoryImpl(PrefsHelper(requireContext()))
        val budgetRepository = BudgetRepositoryImpl(PrefsHelper(requireContext()))
        val insightRepository = InsightRepositoryImpl(PrefsHelper(requireContext()))
        val groupRepository = GroupRepositoryImpl(PrefsHelper(requireContext()))
        val factory = app.dashboard.DashboardViewModelFactory(
            expenseRepository, budgetRepository, insightRepository, groupRepository
        )
        dashboardViewModel = ViewModelProvider(this, factory).get(app.dashboard.DashboardViewModel::class.java)

        utils = PrefsHelper(requireContext())
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        return view
    }

    /**
     * Reloads the three monthly figures every time the screen returns, so on first display they
     * run here and in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        fetchHighestExpense()
        fetchCategoryWiseExpense()
        fetchSpentPercentage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)

        // initializations
        imgMaxCategory = view.findViewById(R.id.img_max_category)
        tvDate = view.findViewById(R.id.tv_date)
        tvPercentage = view.findViewById(R.id.tvPercentage)
        tvBalance = view.findViewById(R.id.tvBalance)
        recyclerViewCategoryExpense= view.findViewById(R.id.recyclerViewCategoryExpense)
        recyclerViewInsights = view.findViewById(R.id.recycler_view_insights)
        tvGroupCount = view.findViewById(R.id.tv_grp_count)
        shimmerLayoutCategoryExpense = view.findViewById(R.id.shimmerLayoutCategoryExpense)
        shimmerLayoutInsight = view.findViewById(R.id.shimmerLayoutInsight)
        constraintLayoutCategoryExpense =
            view.findViewById(R.id.constraint_layout_category_expense)
        tvHighestExpenseCardHead = view.findViewById(R.id.tv_highest_expense_card_head)
        // Uses the month captured at construction, e.g. "Highest Expense (Mar)".
        tvHighestExpenseCardHead.text = String.format("Highest Expense (%s)", currentMonth)
        shimmerLayoutHighestExpense = view.findViewById(R.id.shimmerLayoutHighestExpense)
        shimmerLayoutGroups = view.findViewById(R.id.shimmerLayoutGroups)
        imgGo = view.findViewById(R.id.img_go)
        imgGroupIcon = view.findViewById(R.id.img_grp_logo)
        tvGroupCardTitle = view.findViewById(R.id.tvGroupCardTitle)

        // Both shimmers run until data arrives; the group one is stopped only by showGroupCard, so
        // it stays while the count is zero.
        shimmerLayoutHighestExpense.startShimmer()
        shimmerLayoutGroups.startShimmer()

        // observe the LiveData from the ViewModel
        fetchHighestExpense()
        fetchCategoryWiseExpense()
        fetchSpentPercentage()
        // Clears group data before observing the count, so the observer below starts from the
        // cleared state instead of an earlier value.
        dashboardViewModel.clearGroupData()

        // group card shimmer
        dashboardViewModel.groupCount.observe(viewLifecycleOwner, Observer { count ->
            groupCount = count
            tvGroupCount.text = "Groups ($groupCount)"
            if (count>0){
                showGroupCard()
            }
        })

        GlobalScope.launch(Dispatchers.Main) {
            fetchInsightsCoroutine(this@DashboardFragment)
        }

        // Index 0 is the group card's listener; index 1 is used for the profile picture below.
        view.findViewById<CardView>(R.id.cv_grp_expense).setOnClickListener(NavigationClickListener(this, 0))

        Glide.with(requireContext())
            .load(utils.getProfilePic())
            .placeholder(R.drawable.ic_user)
           .apply(ImageHelper.getProfileImageOptions(requireContext(), 200, 1, utils.getUserName()!!))
            .into(view.findViewById<ImageView>(R.id.profile_pic))

        view.findViewById<CircleImageView>(R.id.profile_pic).setOnClickListener(NavigationClickListener(this,1))
    }

    /**
     * Loads the month's expenses and observes the category list in mode 1; the ViewModel call runs
     * before the observer is attached.
     */
    fun fetchCategoryWiseExpense() = GlobalScope.launch(Dispatchers.Main) {
        // The view may be gone by the time this runs (a turn of the phone); then it does nothing.
        if (view == null) return@launch
        // Fetch category total expense data
        dashboardViewModel.loadExpense(currentYear!!, currentMonth!!)
        dashboardViewModel.categoryExpenses.removeObservers(viewLifecycleOwner)
        dashboardViewModel.categoryExpenses.observe(viewLifecycleOwner, DashboardObserver(this@DashboardFragment, 1))
    }

    fun fetchHighestExpense() = GlobalScope.launch(Dispatchers.Main) {
        // The view may be gone by the time this runs (a turn of the phone); then it does nothing.
        if (view == null) return@launch
        dashboardViewModel.loadHighestExpense(currentYear!!, currentMonth!!)
        // fetch highest expense card data
        dashboardViewModel.highestExpense.removeObservers(viewLifecycleOwner)
        // Mode 2 selects the highest-expense handling of the shared observer class.
        dashboardViewModel.highestExpense.observe(viewLifecycleOwner, DashboardObserver(this@DashboardFragment, 2))
    }

    /**
     * Observes totals first and the budget second; the budget observer reads the spent field, so
     * the percentage and balance use the latest total delivered before each budget value.
     */
    fun fetchSpentPercentage() = GlobalScope.launch(Dispatchers.Main) {
        // The view may be gone by the time this runs (a turn of the phone); then it does nothing.
        if (view == null) return@launch
        //fetch total expense
        dashboardViewModel.loadExpense(currentYear!!, currentMonth!!)
        dashboardViewModel.totalExpenses.removeObservers(viewLifecycleOwner)
        dashboardViewModel.totalExpenses.observe(viewLifecycleOwner, Observer { totalExpense ->
            spent = totalExpense
        })
        // Fetch budget data
        dashboardViewModel.loadBudget(currentYear!!, currentMonth!!)
        dashboardViewModel.budgetLimit.removeObservers(viewLifecycleOwner)
        dashboardViewModel.budgetLimit.observe(viewLifecycleOwner, Observer { budgetLimit ->
            budget = budgetLimit
            // For example, a budget of 2000 with 500 spent sets the bar to 25 and shows a daily
            // allowance.
            val spentPercentage = calculatePercentage(budgetLimit.toFloat(), spent.toFloat())
            updateSpentPercentage(spentPercentage)
            updateBalanceText(budgetLimit, spent)
        })
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host context that is not an Activity fails this cast with ClassCastException.
        activity = context as Activity
    }

    companion object {
        /** Read by the Java listeners of this screen; nothing else depends on it. */
        const val DEFAULT_STATE = 0

        // Entry points for DashboardObserver, which is Java and cannot call the private members.
        @JvmStatic
        fun setCategoryExpenseVisibility(fragment: DashboardFragment, whichView: Int) = fragment.setCategoryExpenseVisibility(whichView)

        @JvmStatic
        fun calculatePercentage(fragment: DashboardFragment, budget: Int, spent: Int): Int = fragment.calculatePercentage(budget.toFloat(), spent.toFloat())

        @JvmStatic
        fun updateSpentPercentage(fragment: DashboardFragment, percentage: Int) = fragment.updateSpentPercentage(percentage)

        @JvmStatic
        fun updateBalanceText(fragment: DashboardFragment, budget: Int, spent: Int) = fragment.updateBalanceText(budget, spent)
    }
}
