/*
 * Shows one expense of a group and how it was split. onCreate reads the expense and the group key
 * from the Intent, asks the view model's repository to load the payer, and binds the payer's
 * details through an observer and through a flow collected into tv_paid_by_name. It then starts a
 * one-time Firebase read of the expense's split list, handled by a SplitListListener. Finally it
 * fills the title, date, mode, amount, note and category icon from the passed expense. The keys
 * must be read first, because both the payer load and the split-list path are built from them.
 */
package com.seldavik.zed.ui.group.groupExpenseView

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.ActionClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.database.FirebaseDatabase
import com.seldavik.zed.R
import com.seldavik.zed.data.models.GroupExpenseWithKey
import com.seldavik.zed.data.models.SplitExpenseObject
import com.seldavik.zed.data.models.SplitModel
import app.groupexpense.listeners.GroupExpenseViewModel
import groupexpense.SplitListListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import zed.dispatch.DispatchingCallback
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList

class GroupExpenseViewActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * This is nullable only until onCreate assigns it from the Intent. The code after that
     * dereferences it with !! throughout.
     */
    var groupExpense: GroupExpenseWithKey? = null
    var groupKey: String? = null
    var groupExpenseKey: String? = null
    /**
     * These lateinit views are bound in onCreate before any callback is registered. Touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerViewSplit: RecyclerView
    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var imgBack: ImageView
    lateinit var tvPaidByName: TextView
    lateinit var imgPaidBy: ImageView
    private val viewModel by viewModel<GroupExpenseViewModel>()
    /**
     * The pattern keeps up to two decimals and drops trailing zeros. With the CEILING mode set in
     * onCreate, 33.331 formats as "33.34" and 10.0 as "10".
     */
    val amountFormat = DecimalFormat("#.##")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_expense_view)

        groupExpense =
            intent.getSerializableExtra("groupExpense") as GroupExpenseWithKey
        groupKey = intent.getStringExtra("groupKey")
        groupExpenseKey = groupExpense!!.key
        amountFormat.roundingMode = RoundingMode.CEILING

        recyclerViewSplit = findViewById(R.id.recycler_view_split)
        shimmerLayout = findViewById(R.id.shimmerIndividualExpense)
        imgBack = findViewById(R.id.img_back)
        tvPaidByName = findViewById(R.id.tv_paid_by_name)
        imgPaidBy = findViewById(R.id.img_paid_by)

        // The load starts before any observer is attached. Both keys are forced with !!, so an
        // Intent without "groupKey" stops onCreate here, before any text view is filled.
        viewModel.repository.loadPaidByUser(
            groupKey!!,
            groupExpenseKey!!
        )
        // The payer's name and picture, from the payer's User that the load reads.
        viewModel.repository.paidByUser.observe(this, DispatchingCallback(this))

        // Collection runs on the main dispatcher because each emitted name is written straight
        // into a TextView. It ends when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.paidByName.collect { name ->
                tvPaidByName.text = name
            }
        }
        // The listener starts with two empty lists, a reference to the top-level "users" node, and
        // this activity. It receives the split-list snapshot read just below.
        val listener = SplitListListener(
            ArrayList<SplitExpenseObject>(),
            ArrayList<SplitModel>(),
            FirebaseDatabase.getInstance().reference.child("users"),
            this
        )

        // Reads the split list of this group expense once
        FirebaseDatabase.getInstance().reference.child("groups/" + groupKey!! + "/groupExpensesList/" + groupExpenseKey!! + "/splitList").addListenerForSingleValueEvent(
            listener
        )


        imgBack.setOnClickListener(ActionClickListener(this))

        // These fields are filled synchronously in onCreate, while the payer and split data arrive
        // later through the callbacks registered above.
        findViewById<TextView>(R.id.tv_title).text = groupExpense!!.groupExpenseModel.title
        findViewById<TextView>(R.id.tv_date).text = groupExpense!!.groupExpenseModel.date
        findViewById<TextView>(R.id.tv_mode).text = groupExpense!!.groupExpenseModel.mode
        findViewById<TextView>(R.id.tv_amount).text = java.lang.String.format(
            "Rs %s", groupExpense!!.groupExpenseModel.amount.toString()
        )
        // A null note fails the !! check. An empty note leaves tv_note as the layout set it.
        if (groupExpense!!.groupExpenseModel.note!!.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_note).text = groupExpense!!.groupExpenseModel.note
        }
        // This uses the same exact, case-sensitive mapping as the single-expense screen, so any
        // other or null category gets the gift icon.
        when (groupExpense!!.groupExpenseModel.category) {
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
