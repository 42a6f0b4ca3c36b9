/*
 * Wraps an Expense with its year, month and key strings, serializable as one unit.
 */
package com.seldavik.zed.data.models

import java.io.Serializable

data class ExpenseObject (var year: String = "",
                     var month: String = "",
                          var key: String = "",
                     var expense: Expense = Expense()
) : Serializable  {


}
