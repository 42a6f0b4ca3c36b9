/*
 * Holds one serializable expense record and orders expenses by their date field.
 */
package com.seldavik.zed.data.models

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat

data class Expense(var title:String = "",
                    var category:String = "",
                    var date: String = "",
                    var amount: Float = 0.0F,
                    var mode:String = "",
                    var note:String = ""
) : Serializable, Comparable<Expense>  {
    override fun compareTo(expense: Expense): Int {
        // The pattern expects day, abbreviated month name and four-digit year joined by hyphens,
        // parsed in the default locale.
        var format = SimpleDateFormat(  "dd-MMM-yyyy")
        try {
            return format.parse(date).compareTo(format.parse(expense.date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Reached when either date fails to parse, so such expenses compare as equal.
        return 0
    }


}
