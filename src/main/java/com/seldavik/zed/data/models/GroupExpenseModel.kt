/*
 * Describes one group expense with the same fields as Expense, plus paidBy and a list of
 * SplitExpenseObject entries; only note may be null.
 */
package com.seldavik.zed.data.models

import java.io.Serializable

data class GroupExpenseModel(
        var title: String = "",
        var category: String = "",
        var date: String = "",
        var amount: Float = 0.0F,
        var mode: String = "",
        var note: String? = null,
        var paidBy: String = "",
        var splitList: List<SplitExpenseObject> = listOf()
) : Serializable {
}
