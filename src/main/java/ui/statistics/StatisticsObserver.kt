package ui.statistics

import androidx.lifecycle.Observer
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.seldavik.zed.data.models.Expense

/**
 * Kind 0 draws a month's category totals as the pie; any other kind draws the month's spending,
 * added up day by day, as the budget line.
 */
class StatisticsObserver(private val fragment: FetchStatisticsFragment, private val kind: Int) :
    Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val totals = value as Map<String, Int>
                val entries = totals.map { PieEntry(it.value.toFloat(), it.key) }
                fragment.expensePieChart.setData(PieData(PieDataSet(entries, "Categories")))
            }
            else -> {
                val expenses = value as List<Expense>
                var spent = 0f
                // Dates are dd-MMM-yyyy: the day of the month is the x value.
                val entries = expenses.groupBy { it.date.substringBefore("-").toInt() }
                    .toSortedMap()
                    .map { (day, dayExpenses) ->
                        spent += dayExpenses.sumOf { it.amount.toDouble() }.toFloat()
                        Entry(day.toFloat(), spent)
                    }
                fragment.lineChart?.setData(LineData(LineDataSet(entries, "Spent")))
            }
        }
    }
}
