package ui.home.expenses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.addexpense.categories.ExpensesViewModel
import app.data.ExpenseRepository

class ExpenseViewModelFactory(private val expenseRepository: ExpenseRepository) :
    ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ExpensesViewModel(expenseRepository) as T
}
