package app.addexpense.categories

import android.view.View
import android.widget.CheckBox
import com.seldavik.zed.ui.addExpense.AddExpenseActivity

/**
 * Chained form of CategoryBinder.bindCategory: binds this checkbox and returns the view for
 * secondId, the next one in the chain.
 */
fun View.bindCategory(categoryList: IntArray, activity: AddExpenseActivity, id: Int, secondId: Int): View =
    CategoryBinder.bindCategory(this as CheckBox, categoryList, activity, id, secondId)
