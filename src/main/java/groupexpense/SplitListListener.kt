/*
 * A Firebase listener for one expense's split children. It collects them into splitList, then
 * reads the users reference once and pairs each split with its User and amount. The resulting
 * SplitModel list goes to a SplitAdapter on the activity's recycler view, and the shimmer
 * placeholder is then stopped and hidden.
 */
package groupexpense

import android.view.View
import adapters.SplitAdapter
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.seldavik.zed.data.models.SplitExpenseObject
import com.seldavik.zed.data.models.SplitModel
import com.seldavik.zed.data.models.User
import com.seldavik.zed.ui.group.groupExpenseView.GroupExpenseViewActivity

/**
 * Reads one expense's split list, then the users it names, and lists each member's share.
 */
class SplitListListener(
    private val splitList: ArrayList<SplitExpenseObject>,
    private val splitModels: ArrayList<SplitModel>,
    private val users: DatabaseReference,
    private val activity: GroupExpenseViewActivity
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        for (child in snapshot.children) {
            // Every child must deserialize to SplitExpenseObject; a null value throws here.
            splitList.add(child.getValue(SplitExpenseObject::class.java)!!)
        }
        // The users node is read once after all splits are collected, so each userId is looked up
        // in that single snapshot.
        users.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                for (split in splitList) {
                    // Splits whose user is absent or not readable as User are skipped, so rows can
                    // be fewer than splits, in splitList order.
                    val user = snapshot.child(split.userId).getValue(User::class.java) ?: continue
                    splitModels.add(SplitModel(user, split.amount))
                }
                // The shimmer stops only after the adapter is set; a cancelled users read leaves
                // it running.
                activity.recyclerViewSplit.adapter = SplitAdapter(splitModels)
                activity.shimmerLayout.stopShimmer()
                activity.shimmerLayout.visibility = View.GONE
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
