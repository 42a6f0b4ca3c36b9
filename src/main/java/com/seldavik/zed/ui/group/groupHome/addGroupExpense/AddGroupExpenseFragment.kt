/*
 * Shows a form for adding one expense to a group, then saves it. onCreateView builds prefsHelper
 * and inflates the layout. onViewCreated then wires the payment-mode and category buttons through
 * CategoryBinder, reads the group id from GroupHomeActivity, makes a new expense id and hands
 * every other tap to ExpenseClickListener with a numeric code. Results from other screens arrive
 * in onActivityResult, where code 1 brings a user id to fetch and code 0 brings the split list
 * that fills splitExpenses. createGroupExpenseObject sends the built GroupExpenseModel to the
 * repository, and playExpenseAddedAnimation starts saving splitExpenses in the background, plays a
 * confirmation animation and then leaves the screen.
 */
package com.seldavik.zed.ui.group.groupHome.addGroupExpense

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.groupexpense.listeners.CategoryBinder
import app.groupexpense.listeners.ExpenseClickListener
import app.groupexpense.listeners.FragmentObserver
import app.groupexpense.listeners.GroupExpenseViewModel
import groupexpense.SaveSplitsCoroutine
import app.helpers.PrefsHelper
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.zed.R
import com.seldavik.zed.data.models.GroupExpenseModel
import com.seldavik.zed.data.models.SplitExpenseObject
import com.seldavik.zed.data.models.SplitModel
import com.seldavik.zed.ui.group.groupHome.GroupHomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import paidby.PaidByFragment
import pickers.PickerHelper
import timber.log.Timber

class AddGroupExpenseFragment : Fragment() {
    /**
     * Supplied lazily by Koin's viewModel() delegate; this class uses its dataSource, repository,
     * currentUser and groupExpenses.
     */
    private val viewModel: GroupExpenseViewModel by viewModel()
    /**
     * Read in onViewCreated to make expenseId, which works because onCreateView always runs before
     * onViewCreated.
     */
    private lateinit var prefsHelper: PrefsHelper

    /**
     * Set from the inflated view in onViewCreated; the animation end handler calls it to leave the
     * screen.
     */
    lateinit var navController: NavController
    /**
     * Filled in onViewCreated and unwrapped with !! in createGroupExpenseObject, so a save
     * attempted before the view exists throws.
     */
    var groupId: String? = null
    /**
     * Generated once per view creation, so every save made from the same view uses the same id.
     */
    var expenseId: String? = null

    private var pickerHelper: PickerHelper? = null

    @JvmField var expenseCategory: String? = null
    @JvmField var expenseMode: String? = null
    @JvmField var paidByPhoneNum: String? = null
    /**
     * Created together with the fragment, so one PaidByFragment instance is kept for the
     * fragment's whole life.
     */
    @JvmField var paidByDialogFragment: PaidByFragment? = PaidByFragment()
    /**
     * Starts at "shopping", and paymentMode at "Card", so both hold a value before any button is
     * tapped, unlike the nullable fields around them.
     */
    @JvmField var category: String = "shopping"
    @JvmField var paymentMode: String = "Card"
    @JvmField var date: String? = null
    @JvmField var month: String? = null
    @JvmField var year: String? = null

    /**
     * Starts empty; in this file it is only read, as the list handed to addGroupExpense together
     * with the new expense.
     */
    @JvmField var expenses: MutableList<GroupExpenseModel>? = arrayListOf()
    /**
     * Rebuilt from splits on every split result and passed to SaveSplitsCoroutine with !!, so it
     * must never be set to null.
     */
    @JvmField var splitExpenses: MutableList<SplitExpenseObject>? = arrayListOf()
    /**
     * The raw list returned by the split screen; splitExpenses is derived from it.
     */
    @JvmField var splits: List<SplitModel> = emptyList()
    var selectedIds: MutableList<String> = arrayListOf()

    /**
     * Handles results from screens this fragment started: request code 1 carries a chosen user and
     * 0 carries the split distribution. Both when blocks test the same requestCode, so at most one
     * branch runs per result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed result returns here and leaves every field as it was.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1 -> {
                // An OK result without an Intent, or without a userId extra, throws at the !!
                // unwraps.
                val userId = data!!.getStringExtra("userId")
                // Runs on the main thread, and FragmentObserver gets this fragment with code 1;
                // createGroupExpenseObject uses the same class with code 0 for groupExpenses.
                GlobalScope.launch(Dispatchers.Main) {
                    viewModel.dataSource.fetchUser(userId!!)
                    viewModel.currentUser.observe(viewLifecycleOwner, FragmentObserver(this@AddGroupExpenseFragment, 1))
                }
            }
        }
        when (requestCode) {
            0 -> {
                // Replaces any earlier split list; the field is a read-only List, so it is
                // reassigned rather than edited.
                splits = data!!.getSerializableExtra("splitExpenseModelList") as List<SplitModel>
                Timber.d(splits.toString())
                val src: EditText = requireView().findViewById<TextInputLayout>(R.id.edt_split).editText!!
                // The field shows a fixed prompt instead of the amounts, and a tap on it goes to
                // ExpenseClickListener with code 2.
                src.setText("Tap to view distribution")

                // Cleared first so that each result replaces the previous distribution instead of
                // adding to it. Two splits of 40 and 60 leave exactly two entries, each holding a
                // phone number and its amount, in the same order.
                splitExpenses?.clear()
                for (split in splits) {
                    splitExpenses?.add(SplitExpenseObject(split.user.phoneNum, split.amount))
                }
            }
        }
    }

    /**
     * Each CategoryBinder call gets the whole button group, this fragment, the root view, an index
     * and the one button being bound. The four payment buttons use indices 12 to 15, and the
     * twelve category buttons use 0 to 11.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // requireView() returns the same view passed in here, because onCreateView has already
        // returned it.
        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_card,
                R.id.cb_cash,
                R.id.cb_upi,
                R.id.cb_wallet
            ), this, view, 12, requireView().findViewById(R.id.cb_card)
        )

        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_card,
                R.id.cb_cash,
                R.id.cb_upi,
                R.id.cb_wallet
            ), this, view, 13, requireView().findViewById(R.id.cb_cash)
        )

        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_card,
                R.id.cb_cash,
                R.id.cb_upi,
                R.id.cb_wallet
            ), this, view, 14, requireView().findViewById(R.id.cb_upi)
        )

        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_card,
                R.id.cb_cash,
                R.id.cb_upi,
                R.id.cb_wallet
            ), this, view, 15, requireView().findViewById(R.id.cb_wallet)
        )

        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_shopping,
                R.id.cb_salon,
                R.id.cb_studies,
                R.id.cb_gym,
                R.id.cb_entertainment,
                R.id.cb_travel,
                R.id.cb_laundry,
                R.id.cb_food,
                R.id.cb_health,
                R.id.cb_groceries,
                R.id.cb_fuel,
                R.id.cb_gift,
            ), this, view, 0, requireView().findViewById(R.id.cb_shopping)
        )

        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_shopping,
                R.id.cb_salon,
                R.id.cb_studies,
                R.id.cb_gym,
                R.id.cb_entertainment,
                R.id.cb_travel,
                R.id.cb_laundry,
                R.id.cb_food,
                R.id.cb_health,
                R.id.cb_groceries,
                R.id.cb_fuel,
                R.id.cb_gift,
            ), this, view, 3, requireView().findViewById(R.id.cb_salon)
        )

        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_shopping,
                R.id.cb_salon,
                R.id.cb_studies,
                R.id.cb_gym,
                R.id.cb_entertainment,
                R.id.cb_travel,
                R.id.cb_laundry,
                R.id.cb_food,
                R.id.cb_health,
                R.id.cb_groceries,
                R.id.cb_fuel,
                R.id.cb_gift,
            ), this, view, 4, requireView().findViewById(R.id.cb_studies)
        )

        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_shopping,
                R.id.cb_salon,
                R.id.cb_studies,
                R.id.cb_gym,
                R.id.cb_entertainment,
                R.id.cb_travel,
                R.id.cb_laundry,
                R.id.cb_food,
                R.id.cb_health,
                R.id.cb_groceries,
                R.id.cb_fuel,
                R.id.cb_gift,
            ), this, view, 5, requireView().findViewById(R.id.cb_gym)
        )

        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_shopping,
                R.id.cb_salon,
                R.id.cb_studies,
                R.id.cb_gym,
                R.id.cb_entertainment,
                R.id.cb_travel,
                R.id.cb_laundry,
                R.id.cb_food,
                R.id.cb_health,
                R.id.cb_groceries,
                R.id.cb_fuel,
                R.id.cb_gift,
            ), this, view, 6, requireView().findViewById(R.id.cb_entertainment)
        )

        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_shopping,
                R.id.cb_salon,
                R.id.cb_studies,
                R.id.cb_gym,
                R.id.cb_entertainment,
                R.id.cb_travel,
                R.id.cb_laundry,
                R.id.cb_food,
                R.id.cb_health,
                R.id.cb_groceries,
                R.id.cb_fuel,
                R.id.cb_gift,
            ), this, view, 7, requireView().findViewById(R.id.cb_travel)
        )

        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_shopping,
                R.id.cb_salon,
                R.id.cb_studies,
                R.id.cb_gym,
                R.id.cb_entertainment,
                R.id.cb_travel,
                R.id.cb_laundry,
                R.id.cb_food,
                R.id.cb_health,
                R.id.cb_groceries,
                R.id.cb_fuel,
                R.id.cb_gift,
            ), this, view, 8, requireView().findViewById(R.id.cb_laundry)
        )

        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_shopping,
                R.id.cb_salon,
                R.id.cb_studies,
                R.id.cb_gym,
                R.id.cb_entertainment,
                R.id.cb_travel,
                R.id.cb_laundry,
                R.id.cb_food,
                R.id.cb_health,
                R.id.cb_groceries,
                R.id.cb_fuel,
                R.id.cb_gift,
            ), this, view, 9, requireView().findViewById(R.id.cb_food)
        )

        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_shopping,
                R.id.cb_salon,
                R.id.cb_studies,
                R.id.cb_gym,
                R.id.cb_entertainment,
                R.id.cb_travel,
                R.id.cb_laundry,
                R.id.cb_food,
                R.id.cb_health,
                R.id.cb_groceries,
                R.id.cb_fuel,
                R.id.cb_gift,
            ), this, view, 10, requireView().findViewById(R.id.cb_health)
        )

        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_shopping,
                R.id.cb_salon,
                R.id.cb_studies,
                R.id.cb_gym,
                R.id.cb_entertainment,
                R.id.cb_travel,
                R.id.cb_laundry,
                R.id.cb_food,
                R.id.cb_health,
                R.id.cb_groceries,
                R.id.cb_fuel,
                R.id.cb_gift,
            ), this, view, 11, requireView().findViewById(R.id.cb_groceries)
        )

        // Category indices do not follow array order. cb_fuel gets 1 and cb_gift gets 2 although
        // they are last in the array, while cb_salon through cb_groceries take 3 to 11 and
        // cb_shopping takes 0.
        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_shopping,
                R.id.cb_salon,
                R.id.cb_studies,
                R.id.cb_gym,
                R.id.cb_entertainment,
                R.id.cb_travel,
                R.id.cb_laundry,
                R.id.cb_food,
                R.id.cb_health,
                R.id.cb_groceries,
                R.id.cb_fuel,
                R.id.cb_gift,
            ), this, view, 1, requireView().findViewById(R.id.cb_fuel)
        )

        CategoryBinder.bindCategoryClick(
            intArrayOf(
                R.id.cb_shopping,
                R.id.cb_salon,
                R.id.cb_studies,
                R.id.cb_gym,
                R.id.cb_entertainment,
                R.id.cb_travel,
                R.id.cb_laundry,
                R.id.cb_food,
                R.id.cb_health,
                R.id.cb_groceries,
                R.id.cb_fuel,
                R.id.cb_gift,
            ), this, view, 2, requireView().findViewById(R.id.cb_gift)
        )

        navController = view.findNavController()
        // Read from a class-level field on GroupHomeActivity, so it holds whatever that activity
        // last stored.
        groupId = GroupHomeActivity.groupId
        expenseId = prefsHelper.generateId().toString()
        // The five handlers share ExpenseClickListener and differ only by code: 0 for img_back, 1
        // for edt_paid_by, 2 for edt_split, 3 for edt_date and 4 for btn_submit.
        requireView().findViewById<ImageView>(R.id.img_back)
            .setOnClickListener(ExpenseClickListener(this@AddGroupExpenseFragment, 0))

        pickerHelper = PickerHelper()
        // Listeners go on the inner EditText, not on the TextInputLayout, and editText!! throws if
        // the layout has no child field.
        requireView().findViewById<TextInputLayout>(R.id.edt_paid_by)
            .editText!!
            .setOnClickListener(ExpenseClickListener(this@AddGroupExpenseFragment, 1))

        requireView().findViewById<TextInputLayout>(R.id.edt_split)
            .editText!!
            .setOnClickListener(ExpenseClickListener(this@AddGroupExpenseFragment, 2))

        requireView().findViewById<TextInputLayout>(R.id.edt_date)
            .editText!!
            .setOnClickListener(ExpenseClickListener(this@AddGroupExpenseFragment, 3))

        requireView().findViewById<MaterialButton>(R.id.btn_submit)
            .setOnClickListener(ExpenseClickListener(this@AddGroupExpenseFragment, 4))

    }

    /**
     * Uses the groupId and expenseId set in onViewCreated and the expenses already loaded.
     */
    fun createGroupExpenseObject(
        title: String,
        category: String,
        amount: Float,
        date: String,
        mode: String,
        note: String,
        paidBy: String,
        split: List<SplitExpenseObject>
    ) {
        // GroupExpenseModel takes date before amount, unlike this function's parameters. Keep
        // that order when editing.
        val expense = GroupExpenseModel(
            title,
            category,
            date,
            amount,
            mode,
            note,
            paidBy,
            split
        )
        // Both steps run in one main-thread coroutine, and the observer with code 0 is registered
        // before the repository call is made.
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.groupExpenses.observe(
                viewLifecycleOwner,
                FragmentObserver(this@AddGroupExpenseFragment, 0)
            )
            // groupId and expenseId are unwrapped here, so this must run after onViewCreated. The
            // group id is passed twice, once from the field and once as
            // GroupHomeActivity.groupId.toString().
            viewModel.repository.addGroupExpense(
                groupId!!,
                expenseId!!,
                GroupHomeActivity.groupId.toString(),
                expenses!!,
                expense
            )
        }
    }


    /**
     * Starts the split save and the confirmation animation together, and leaves it to the
     * animation listener to exit the screen.
     */
    fun playExpenseAddedAnimation() {
        // the split entries are saved in the background while the animation plays
        val splitExpenseSaveCoroutine = SaveSplitsCoroutine(splitExpenses!!, this)
        // Dispatchers.IO keeps the split save off the main thread. GlobalScope ties the job to no
        // lifecycle, so the save can go on after navigateUp removes this screen.
        GlobalScope.launch(Dispatchers.IO, block = splitExpenseSaveCoroutine)
        // Disabled first so the submit button cannot be tapped again while the animation runs; it
        // is not re-enabled on cancel.
        requireView().findViewById<MaterialButton>(R.id.btn_submit).isEnabled = false
        requireView().findViewById<LottieAnimationView>(R.id.expense_added_anim_view).visibility =
            View.VISIBLE
        // Slightly fades the form behind the animation; onAnimationCancel sets the alpha back to
        // 1.
        requireView().findViewById<ConstraintLayout>(R.id.constraintLayout).alpha = 0.9F
        requireView().findViewById<LottieAnimationView>(R.id.expense_added_anim_view)
            .playAnimation()


        // onAnimationStart is empty, so attaching the listener after playAnimation loses nothing;
        // the end and cancel callbacks still arrive later.
        requireView().findViewById<LottieAnimationView>(R.id.expense_added_anim_view)
            .addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                // On a normal finish the view is hidden and navController.navigateUp() runs.
                override fun onAnimationEnd(animator: Animator) {
                    requireView().findViewById<LottieAnimationView>(R.id.expense_added_anim_view).visibility =
                        View.INVISIBLE
                    navController.navigateUp()
                }

                // A cancelled animation restores the form's opacity and hides the view without
                // calling navController.navigateUp().
                override fun onAnimationCancel(animator: Animator) {
                    requireView().findViewById<ConstraintLayout>(R.id.constraintLayout).alpha =
                        1F
                    requireView().findViewById<LottieAnimationView>(R.id.expense_added_anim_view).visibility =
                        View.INVISIBLE
                }

                override fun onAnimationRepeat(animator: Animator) {

                }

            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Built here because requireContext() needs the fragment to be attached. Anything reading
        // prefsHelper before onCreateView hits an uninitialized lateinit.
        prefsHelper = PrefsHelper(requireContext())
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_add_group_expense, container, false)
    }

    /**
     * Declares no members.
     */
    companion object

}
