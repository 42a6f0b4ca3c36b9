package app.data;

import android.net.Uri;

import com.seldavik.zed.data.models.Group;
import com.seldavik.zed.data.models.GroupExpenseModel;
import com.seldavik.zed.data.models.GroupExpenseWithKey;
import com.seldavik.zed.data.models.MemberModel;
import com.seldavik.zed.data.models.SplitModel;
import com.seldavik.zed.data.models.User;

import java.util.List;

import z0.m_2;

/**
 * Repository responsible for group and expense handling.
 */
public interface GroupRepository {

    // LiveData getters
    m_2<List<Group>> getGroups();
    /**
     * Groups and group ids come from separate observables. Nothing here ties their order together.
     */
    m_2<List<String>> getGroupIds();
    m_2<Group> getGroup();
    m_2<String> getGroupId();
    m_2<List<MemberModel>> getMembers();
    m_2<List<User>> getUsers();
    m_2<List<SplitModel>> getSplitSummary();
    m_2<List<SplitModel>> getSplits();
    m_2<List<GroupExpenseWithKey>> getGroupExpenses();
    m_2<Integer> getGroupCount();
    m_2<Boolean> isUploading();
    m_2<Boolean> isJoined();
    m_2<User> getPaidByUser();

    // Group operations
    Object refreshGroups(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object loadGroupIds(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object createGroup(Group group, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * loadPaidByUser and joinGroup return nothing and take no continuation, unlike the other group
     * operations.
     */
    void loadPaidByUser(String groupId, String expenseKey);
    void joinGroup(String groupCode);
    void loadGroupCount();

    // Member operations
    Object loadGroupMembers(String groupCode, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * Builds a zero-amount split for each member of the group.
     */
    Object fetchSplits(String groupId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object loadGroupExpenses(String groupId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    // Expense operations
    Object loadGroup(String groupId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * Takes the group's expense list as loaded and the new expense, which is added to that list.
     */
    Object addGroupExpense(String groupKey, String expenseKey, String groupId, List<GroupExpenseModel> expensesList, GroupExpenseModel groupExpense, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    // Image operations
    Object uploadGroupPicture(Uri imageUri, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    m_2<String> getGroupPicUrl();
}
