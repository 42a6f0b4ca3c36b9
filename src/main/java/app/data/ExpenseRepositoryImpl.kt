/*
 * Keeps Firebase Realtime Database listeners on paths under expenses/<session.phoneNumber> and
 * turns each snapshot into LiveData that callers read through the getters at the end. Each load
 * method points databaseReference at a path and attaches a listener. Its onDataChange clears a
 * shared backing collection, refills it from the snapshot's children and posts it. loadExpense and
 * loadExpenseDetails both write totalLiveData and hasExpensesLiveData, and loadExpenseDetails and
 * loadHighestExpense both refill expenseObjects, so the listener that fired last decides those
 * values. saveExpense reads a list once and writes it back whole.
 */
package app.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.helpers.PrefsHelper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.seldavik.zed.data.models.Expense
import com.seldavik.zed.data.models.ExpenseObject

/**
 * session supplies the phone number used in every path, plus the month filter and the two
 * comparators used for ordering.
 */
class ExpenseRepositoryImpl(val session: PrefsHelper) : ExpenseRepository {

    /**
     * The posted value is this same mutable list instance, so the next onDataChange clears and
     * refills the object that observers already hold.
     */
    private val expensesLiveData = MutableLiveData<List<Expense>>()
    private val expensesList = mutableListOf<Expense>()

    private val itemIdsLiveData = MutableLiveData<List<String>>()
    private val itemIds = mutableListOf<String>()

    /**
     * Each load or save method reassigns this before using it, so it only holds the path of the
     * most recent call.
     */
    private lateinit var databaseReference: DatabaseReference

    // The month list's listener and where it listens, removed when another year is loaded.
    private var itemIdsReference: DatabaseReference? = null
    private var itemIdsListener: ValueEventListener? = null

    private val categoryNamesLiveData = MutableLiveData<List<String>>()
    private val categoryNamesList = mutableListOf<String>()

    private val expenseObjectsLiveData = MutableLiveData<List<ExpenseObject>>()
    private val expenseObjects = mutableListOf<ExpenseObject>()

    private val hasExpensesLiveData = MutableLiveData<Boolean>()
    private val isAvailableLiveData = MutableLiveData<Boolean>()
    private var totalLiveData = MutableLiveData<Int>()

    private var latestExpenseLiveData = MutableLiveData<ExpenseObject>()

    private val categoryTotalsLiveData = MutableLiveData<Map<String, Int>>()
    private val categoryTotals = mutableMapOf<String, Int>()

    /**
     * The listener stays attached until the next call, so every later change under
     * expenses/<phone>/<year> runs onDataChange again with the full snapshot.
     */
    override suspend fun loadMonths(year: String) {
        databaseReference =
            FirebaseDatabase.getInstance().reference.child("expenses/${session.phoneNumber}/$year")

        // Detaching the previous year's listener first leaves only one listener posting to
        // itemIdsLiveData, so an older year cannot overwrite the newer month list.
        itemIdsListener?.let { itemIdsReference?.removeEventListener(it) }
        itemIdsReference = databaseReference
        // Attach a listener to read the data at this reference
        itemIdsListener = databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Every callback delivers the full snapshot, so clearing first keeps keys from
                // piling up as duplicates.
                itemIds.clear()
                for (itemId in snapshot.children) {
                    itemIds.add(itemId.key.toString())
                }

                itemIdsLiveData.postValue(session.filterMonths(itemIds))
            }

            // Nothing is posted on cancel, so observers keep whatever value they last received.
            override fun onCancelled(error: DatabaseError) {}
        })
    }


    override suspend fun loadYears() {
        databaseReference =
            FirebaseDatabase.getInstance().reference.child("expenses/${session.phoneNumber}")

        // Unlike loadMonths, each call adds another listener and keeps the earlier ones attached.
        databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The child keys under the phone node are posted as the year list, and
                // isAvailableLiveData records whether that node exists at all.
                if (snapshot.exists()) {
                    categoryNamesList.clear()
                    isAvailableLiveData.postValue(true)
                    for (itemId in snapshot.children) {
                        val mReference: DatabaseReference = itemId.ref
                        categoryNamesList.add(mReference.key.toString())
                    }

                    categoryNamesLiveData.postValue(categoryNamesList)
                } else {
                    isAvailableLiveData.postValue(false)
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }


    override suspend fun loadExpense(month: String, id: String) {
        databaseReference =
            FirebaseDatabase.getInstance().reference.child("expenses/${session.phoneNumber}/$month/$id")
        databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    expensesList.clear()
                    categoryTotals.clear()

                    // Firebase delivers Android callbacks on the main thread, which allows the
                    // synchronous value assignment here; the running total is then read back
                    // through value inside the loop.
                    totalLiveData.value = 0
                    hasExpensesLiveData.postValue(true)

                    for (itemId in snapshot.children) {

                        // A child that does not map to Expense is skipped and adds nothing to the
                        // list or the totals.
                        val expense = itemId.getValue(Expense::class.java) ?: continue

                        // add to list, total and category map
                        expensesList.add(expense)
                        totalLiveData.value = totalLiveData.value!! + expense.amount.toInt()

                        // The amount is added to the category's sum, or starts the sum when the
                        // key is new. For example, Food 12, Food 30 and Travel 5 give a total of
                        // 47 and sums of Food=42 and Travel=5.
                        if (categoryTotals.isNotEmpty() && categoryTotals.containsKey(expense.category)) {
                            categoryTotals[expense.category] =
                                categoryTotals[expense.category]!! + expense.amount.toInt()
                        } else {
                            categoryTotals[expense.category] = expense.amount.toInt()
                        }
                    }

                    // The pairs are sorted ascending by sum, and toMap keeps that insertion order,
                    // so the map iterates from the smallest total first (Travel=5 before Food=42).
                    categoryTotalsLiveData.postValue(categoryTotals.toList()
                        .sortedBy {
                            it.second
                        }
                        .toMap())

                    expensesLiveData.postValue(expensesList)

                } else {
                    // When nothing is stored, the total resets and the category map empties, but
                    // expensesLiveData is not posted and keeps its previous list.
                    totalLiveData.value = 0
                    hasExpensesLiveData.postValue(false)
                    // clear data
                    categoryTotalsLiveData.postValue(mapOf())
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }


    override suspend fun saveExpense(month: String, id: String, expense: Expense) {
        databaseReference =
            FirebaseDatabase.getInstance().reference.child("expenses/${session.phoneNumber}/$month/$id")

        // A single read followed by setValue replaces the entire node with the merged list. A
        // Kotlin list is stored as children keyed by index, so the order after sorting decides
        // those keys.
        databaseReference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // This local list shadows the field, so loadExpense's backing list is not touched.
                val expensesList = mutableListOf<Expense>()
                for (itemId in snapshot.children) {
                    val newExpense = itemId.getValue(Expense::class.java) ?: continue

                    expensesList.add(newExpense)
                }

                // The new expense is appended before sorting so that it lands in comparator order,
                // not at the end.
                expensesList.add(expense)

                expensesList.sortWith(session.expenseDateComparator)
                // add to database
                snapshot.ref.setValue(expensesList)
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    override suspend fun loadExpenseDetails(month: String, id: String) {
        databaseReference =
            FirebaseDatabase.getInstance().reference.child("expenses/${session.phoneNumber}/$month/$id")
        databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    // Every child must deserialize to Expense, because the !! calls below throw
                    // otherwise.
                    expenseObjects.clear()
                    totalLiveData.value = 0
                    hasExpensesLiveData.postValue(true)

                    for (itemId in snapshot.children) {
                        val mReference: DatabaseReference = itemId.ref
                        // Each entry pairs the month, the id and the child's key with the parsed
                        // expense, so the child's location can be addressed again later.
                        expenseObjects.add(
                            ExpenseObject(
                                month,
                                id,
                                mReference.key.toString(),
                                itemId.getValue(Expense::class.java)!!
                            )
                        )

                        totalLiveData.value = totalLiveData.value!! + itemId.getValue(
                            Expense::class.java
                        )!!.amount.toInt()
                    }
                    expenseObjectsLiveData.postValue(expenseObjects)
                } else {
                    // In this branch totalLiveData is not reset and keeps its last value.
                    expenseObjectsLiveData.postValue(listOf())
                    hasExpensesLiveData.postValue(false)
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    override suspend fun loadHighestExpense(month: String, id: String) {
        databaseReference =
            FirebaseDatabase.getInstance().reference.child("expenses/${session.phoneNumber}/$month/$id")
        databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    // This clears the same list instance that loadExpenseDetails posted, so
                    // observers of expenseObjectsLiveData see it emptied and re-sorted even though
                    // nothing is posted to them here.
                    expenseObjects.clear()

                    hasExpensesLiveData.postValue(true)
                    for (itemId in snapshot.children) {
                        val mReference: DatabaseReference = itemId.ref
                        expenseObjects.add(
                            ExpenseObject(
                                month,
                                id,
                                mReference.key.toString(),
                                itemId.getValue(Expense::class.java)!!
                            )
                        )
                    }

                    expenseObjects.sortWith(session.amountComparator)
                    // After sorting with session.amountComparator, the last element is posted as the
                    // selected expense.
                    latestExpenseLiveData.postValue(expenseObjects[expenseObjects.size - 1]) // return latest
                } else {
                    // Observers receive null rather than an ExpenseObject when the node does not
                    // exist.
                    latestExpenseLiveData.postValue(null) // no more expenses
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    /**
     * This returns the flag set by loadYears: true when the phone number's node exists, false
     * otherwise.
     */
    override fun isLoading(): LiveData<Boolean> {
        return isAvailableLiveData
    }

    override fun getYears(): LiveData<List<String>>
        = categoryNamesLiveData

    override fun getMonths(): LiveData<List<String>>
        = itemIdsLiveData

    override fun getAmountsByCategory(): LiveData<Map<String, Int>>
        = categoryTotalsLiveData

    override fun getExpenseObjects(): LiveData<List<ExpenseObject>>
        = expenseObjectsLiveData

    /**
     * loadExpense and loadExpenseDetails both write this total, so its value reflects whichever of
     * their listeners ran last.
     */
    override fun getTotalAmount(): LiveData<Int>
        = totalLiveData

    /**
     * The posted value is the element that sorts last under session.amountComparator, or null when
     * the node is empty.
     */
    override fun getSelectedExpense(): LiveData<ExpenseObject>
        = latestExpenseLiveData

    override fun getExpenses(): LiveData<List<Expense>>
        = expensesLiveData
}
