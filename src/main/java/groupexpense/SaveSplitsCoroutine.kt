package groupexpense

import com.seldavik.zed.data.models.SplitExpenseObject
import com.seldavik.zed.ui.group.groupHome.addGroupExpense.AddGroupExpenseFragment
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Runs while the expense-added animation plays. The splits already travel inside the saved
 * expense, so this only records them in the log.
 */
class SaveSplitsCoroutine(
    private val splits: MutableList<SplitExpenseObject>,
    private val fragment: AddGroupExpenseFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("%s: %s", fragment.groupId, splits.toString())
    }
}
