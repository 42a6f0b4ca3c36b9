/*
 * Shows one expense read from the launching Intent: onCreate unpacks the serialized ExpenseObject,
 * copies its title, date, mode, amount and note into the layout's text views, and picks a category
 * icon by matching the category string. All of this happens once, in onCreate. Nothing is reloaded
 * or written back, so a later change to the expense shows only when the screen is opened again.
 */
package com.seldavik.zed.ui.expenseView

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.ui.actions.ActionClickListener
import com.seldavik.zed.R
import com.seldavik.zed.base.BaseActivity
import com.seldavik.zed.data.models.ExpenseObject

class ExpenseViewActivity : BaseActivity() {
    
    companion object {
        const val DEFAULT_VALUE=0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expense_view)

        val imgBack = findViewById<ImageView>(R.id.img_back)
        imgBack.setOnClickListener(ActionClickListener(this))

        // The Intent must carry a Serializable ExpenseObject under the key "ExpenseObject". The
        // cast to a non-null type throws if the extra is absent or of another type, so the screen
        // cannot open without it.
        val expenseObject =
            intent.getSerializableExtra("ExpenseObject") as ExpenseObject
        val expense = expenseObject.expense
        val key = expenseObject.key
        val year = expenseObject.year
        val month = expenseObject.month

        findViewById<TextView>(R.id.tv_title).text = expense.title
        findViewById<TextView>(R.id.tv_date).text = expense.date
        findViewById<TextView>(R.id.tv_mode).text = expense.mode
        // The amount is shown as a currency sign, a space, then amount.toString(). No rounding or
        // digit grouping is applied here.
        findViewById<TextView>(R.id.tv_amount).text = java.lang.String.format(
            "\u20B9 %s", expense.amount.toString()
        )

        // An empty note leaves tv_note with whatever text the layout gives it.
        if (expense.note.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_note).text = expense.note
        }
        // Matching is exact and case-sensitive, so "Food" or any unlisted category falls through
        // to the gift icon.
        when (expense.category) {
            "groceries" -> {
                findViewById<ImageView>(R.id.imgCategory).setImageResource(R.drawable.ic_groceries_selected)
            }
            "travel" -> {
                findViewById<ImageView>(R.id.imgCategory).setImageResource(R.drawable.ic_travel_selected)
            }
            "health" -> {
                findViewById<ImageView>(R.id.imgCategory).setImageResource(R.drawable.ic_health_selected)
            }
            "shopping" -> {
                findViewById<ImageView>(R.id.imgCategory).setImageResource(R.drawable.ic_shopping_selected)
            }
            "laundry" -> {
                findViewById<ImageView>(R.id.imgCategory).setImageResource(R.drawable.ic_laundry_selected)
            }
            "gym" -> {
                findViewById<ImageView>(R.id.imgCategory).setImageResource(R.drawable.ic_gym_selected)
            }
            "food" -> {
                findViewById<ImageView>(R.id.imgCategory).setImageResource(R.drawable.ic_food_selected)
            }
            "fuel" -> {
                findViewById<ImageView>(R.id.imgCategory).setImageResource(R.drawable.ic_fuel_selected)
            }
            "salon" -> {
                findViewById<ImageView>(R.id.imgCategory).setImageResource(R.drawable.ic_salon_selected)
            }
            "studies" -> {
                findViewById<ImageView>(R.id.imgCategory).setImageResource(R.drawable.ic_studies_selected)
            }
            "entertainment" -> {
                findViewById<ImageView>(R.id.imgCategory).setImageResource(R.drawable.ic_entertainment_selected)
            }
            else -> {
                findViewById<ImageView>(R.id.imgCategory).setImageResource(R.drawable.ic_gift_selected)
            }
        }
    }
}
