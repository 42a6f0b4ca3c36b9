/*
 * Screen for entering one expense. onCreate inflates the layout and wires two groups of
 * checkboxes, four payment modes and twelve categories, through chained bindCategory calls. It
 * hands the date field, the submit button, and the value returned by the last category bind to
 * AddExpenseClickListener instances told apart by the codes 1, 2 and 0. The public fields are
 * state that code holding this activity can read and write. createExpenseObject turns the entered
 * values into an Expense and saves it under year and month through the view model's repository.
 * showExpenseAddedAnimation plays a confirmation animation, then closes the screen.
 */
package com.seldavik.zed.ui.addExpense

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import app.addexpense.categories.AddExpenseClickListener
import app.addexpense.categories.CategoryClickListener
import app.addexpense.categories.ExpensesViewModel
import app.addexpense.categories.bindCategory
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.zed.R
import com.seldavik.zed.base.BaseActivity
import com.seldavik.zed.data.models.Expense
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddExpenseActivity : BaseActivity() {

    @JvmField var title: String? = null
    @JvmField var note: String? = null
    @JvmField var date: String? = null
    @JvmField var year: String? = null
    @JvmField var month: String? = null
    /**
     * Koin's viewModel() delegate is lazy, so the view model is resolved on first access, not at
     * construction.
     */
    private val viewModel: ExpensesViewModel by viewModel()
    /**
     * These defaults hold until something else assigns them. createExpenseObject takes the mode
     * and category as arguments rather than reading these fields.
     */
    @JvmField var paymentMode: String = "Card"
    @JvmField var category: String = "shopping"


    companion object {
        const val DEFAULT_VALUE = 0
    }

    val checkboxes = ArrayList<CheckboxIcons>()

    @SuppressLint("SetTextI18n", "Recycle")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_expense)


        // The same array goes to every bind in this group and to the CategoryClickListener,
        // together with the ids 0, 1, 2 on the binds and 3 on the listener.
        val listPaymentMode = intArrayOf(
                R.id.cb_card,
                R.id.cb_cash,
                R.id.cb_upi,
                R.id.cb_wallet
        )
        // Each bindCategory call is made on whatever the previous call returned, and the result of
        // the last call receives the click listener below.
        val wallet = findViewById<CheckBox>(R.id.cb_card)
                .bindCategory(
                        categoryList = listPaymentMode, activity = this,
                        id = 0, secondId = R.id.cb_cash
                )
                .bindCategory(
                        categoryList = listPaymentMode, activity = this,
                        id = 1, secondId = R.id.cb_upi
                )
                .bindCategory(
                        categoryList = listPaymentMode, activity = this,
                        id = 2, secondId = R.id.cb_wallet
                )
        wallet.setOnClickListener(
                CategoryClickListener(
                        listPaymentMode,
                        this, 3
                )
        )

        // The id arguments below do not follow array order: they run 4, then 7 through 15, then 5
        // and 6. The last call's secondId is the back image, not a category checkbox.
        val listCategories = intArrayOf(
                R.id.cb_shopping, R.id.cb_salon,
                R.id.cb_studies, R.id.cb_gym, R.id.cb_entertainment,
                R.id.cb_travel, R.id.cb_laundry, R.id.cb_food,
                R.id.cb_health, R.id.cb_groceries, R.id.cb_fuel, R.id.cb_gift
        )
        val btnBack = findViewById<CheckBox>(R.id.cb_shopping)
                .bindCategory(
                        categoryList = listCategories, activity = this,
                        id = 4, secondId = R.id.cb_salon
                )
                .bindCategory(
                        categoryList = listCategories, activity = this,
                        id = 7, secondId = R.id.cb_studies
                )
                .bindCategory(
                        categoryList = listCategories, activity = this,
                        id = 8, secondId = R.id.cb_gym
                )
                .bindCategory(
                        categoryList = listCategories, activity = this,
                        id = 9, secondId = R.id.cb_entertainment
                )
                .bindCategory(
                        categoryList = listCategories, activity = this,
                        id = 10, secondId = R.id.cb_travel
                )
                .bindCategory(
                        categoryList = listCategories, activity = this,
                        id = 11, secondId = R.id.cb_laundry
                )
                .bindCategory(
                        categoryList = listCategories, activity = this,
                        id = 12, secondId = R.id.cb_food
                )
                .bindCategory(
                        categoryList = listCategories, activity = this,
                        id = 13, secondId = R.id.cb_health
                )
                .bindCategory(
                        categoryList = listCategories, activity = this,
                        id = 14, secondId = R.id.cb_groceries
                )
                .bindCategory(
                        categoryList = listCategories, activity = this,
                        id = 15, secondId = R.id.cb_fuel
                )
                .bindCategory(
                        categoryList = listCategories, activity = this,
                        id = 5, secondId = R.id.cb_gift
                )
                .bindCategory(
                        categoryList = listCategories, activity = this,
                        id = 6, secondId = R.id.img_back
                )

        // Code 0 goes on the value from the category chain; code 1 goes to the date field and code
        // 2 to the submit button.
        btnBack.setOnClickListener(AddExpenseClickListener(this, 0))


        val editText = findViewById<TextInputLayout>(R.id.edt_date)
        // date is still null here unless it was assigned before onCreate, and setText(null) shows
        // an empty field. The layout's TextInputLayout must contain an EditText, or the !! throws.
        editText.editText!!.setText(date)
        editText.editText!!.setOnClickListener(AddExpenseClickListener(this, 1))

        findViewById<MaterialButton>(R.id.btn_submit).setOnClickListener(
                AddExpenseClickListener(
                        this,
                        2
                )
        )

    }

    /**
     * The parameters shadow the fields of the same names, so inside this method only year and
     * month come from activity state.
     */
    fun createExpenseObject(
            title: String,
            category: String,
            amount: Float,
            date: String,
            paymentMode: String,
            note: String
    ) {
        val expense = Expense(
                title = title,
                note = note,
                mode = paymentMode,
                amount = amount,
                category = category,
                date = date
        )

        // GlobalScope ties the save to no lifecycle, so it keeps running after the activity
        // finishes. year and month must be set before this call; if either is null, the
        // coroutine throws.
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.repository
                    .saveExpense(year!!, month!!, expense)
        }

    }

    /**
     * Submit is disabled first, so the button cannot fire a second time while the animation plays.
     * At alpha 0.9 the layout behind the overlay shows at 90% opacity.
     */
    fun showExpenseAddedAnimation() {
        findViewById<MaterialButton>(R.id.btn_submit).isEnabled = false
        findViewById<LottieAnimationView>(R.id.expense_added_anim_view).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.constraintLayout).alpha = 0.9f

        findViewById<LottieAnimationView>(R.id.expense_added_anim_view).playAnimation()
        // Each findViewById call here looks the view up again rather than reusing a stored
        // reference.
        findViewById<LottieAnimationView>(R.id.expense_added_anim_view).addAnimatorListener(object :
                                                                                                      Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Only this path re-enables submit and finishes the activity, which returns the user
            // to the previous screen.
            override fun onAnimationEnd(animation: Animator) {
                findViewById<LottieAnimationView>(R.id.expense_added_anim_view).visibility =
                        View.INVISIBLE
                findViewById<MaterialButton>(R.id.btn_submit).isEnabled = true
                this@AddExpenseActivity.finish()
            }

            // On cancel, the layout returns to full opacity and the overlay is hidden, but the
            // activity stays open.
            override fun onAnimationCancel(animation: Animator) {
                findViewById<ConstraintLayout>(R.id.constraintLayout).alpha = 1f
                findViewById<LottieAnimationView>(R.id.expense_added_anim_view).visibility =
                        View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }
}
