package ui.statistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.BudgetRepository
import app.data.ExpenseRepository
import com.seldavik.zed.data.models.Expense

/**
 * The statistics screens' view of the repositories: years and months that hold expenses, and a
 * month's category totals (pie) and expenses (budget line), filled by the repository loads.
 */
class StatisticsViewModel(
    val expenseRepository: ExpenseRepository,
    val budgetRepository: BudgetRepository
) : ViewModel() {
    val yearsLiveData: LiveData<List<String>> = expenseRepository.years
    val monthListLiveData: LiveData<List<String>> = expenseRepository.months
    val expenseLiveData: LiveData<Map<String, Int>> = expenseRepository.amountsByCategory
    val budgetLiveData: LiveData<List<Expense>> = expenseRepository.expenses
}
