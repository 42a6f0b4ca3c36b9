/*
 * Reads and writes groups, their expenses and their members in the Firebase Realtime Database, and
 * uploads group pictures to Firebase Storage. Each suspend-style method builds a path, attaches a
 * listener or starts a write, and returns Unit.INSTANCE at once without using its Continuation, so
 * results arrive later in the m_2 fields that the getters hand out. Paths under users/ are keyed
 * by the session's phone number, and each user's myGroups child holds the keys of their groups.
 * Every method reassigns the shared databaseReference, so it only means something right after the
 * method that set it.
 */
package app.data;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.helpers.PrefsHelper;

import com.seldavik.zed.data.models.Group;
import com.seldavik.zed.data.models.GroupExpenseModel;
import com.seldavik.zed.data.models.GroupExpenseWithKey;
import com.seldavik.zed.data.models.MemberModel;
import com.seldavik.zed.data.models.SplitModel;
import com.seldavik.zed.data.models.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import z0.m_2;

public final class GroupRepositoryImpl implements GroupRepository {

    /**
     * Group keys from the latest myGroups snapshot; refreshGroups' inner groups listener reads
     * them when it filters the groups node, so the outer listener must fill them first.
     */
    public final List<String> groupKeys = new ArrayList<>();
    public final m_2<List<Group>> groupsLive = new m_2<>();
    /**
     * Reused for every groups snapshot: it is cleared and refilled, and the same instance is
     * passed to groupsLive each time.
     */
    public final List<Group> groupList = new ArrayList<>();
    public final m_2<String> messageLive = new m_2<>();
    public final m_2<Boolean> existsLive = new m_2<>();
    public final m_2<Group> groupLive = new m_2<>();
    public final List<GroupExpenseWithKey> expenseList = new ArrayList<>();
    public final m_2<List<GroupExpenseWithKey>> expensesLive =
            new m_2<>();
    /**
     * Reassigned by both loadGroupMembers and fetchSplits, so the one whose group read finished
     * last decides which members the next users scan matches.
     */
    public List<String> memberKeys = new ArrayList<>();
    public List<User> memberUsers = new ArrayList<>();
    public m_2<List<User>> membersLive = new m_2<>();
    public m_2<List<MemberModel>> memberModelsLive = new m_2<>();
    private final List<String> balances = new ArrayList<>();
    public List<String> userGroupKeys = new ArrayList<>();
    public final m_2<List<String>> groupKeysLive = new m_2<>();
    public List<SplitModel> splitList = new ArrayList<>();
    public final m_2<List<SplitModel>> splitsLive = new m_2<>();
    public final m_2<Boolean> successLive = new m_2<>();
    public final m_2<Integer> groupCountLive = new m_2<>();
    public final m_2<List<SplitModel>> splitsSummaryLive = new m_2<>();
    public final m_2<User> paidByUserLive = new m_2<>();
    /**
     * The download URL of the last uploaded group picture.
     */
    public final m_2<String> groupPicUrl = new m_2<>();
    public DatabaseReference databaseReference;
    public StorageReference storageReference;

    /**
     * Supplies the phone number used as the user's key under users/, the id for picture file names
     * and the comparator for expense ordering.
     */
    public final PrefsHelper userSession;
    /** The listeners that refreshGroups and loadGroupExpenses attached last; a later call replaces them. */
    private ValueEventListener myGroupsListener, groupsNodeListener, expensesListener;

    @Override
    public Object refreshGroups(@NotNull Continuation<? super Unit> continuation) {
        // A value listener fires once with the current data and again on every later change, so
        // this list stays live until the listener is removed.
        databaseReference = FirebaseDatabase.getInstance().getReference()
                .child("users/" + userSession.getPhoneNumber() + "/myGroups");
        ValueEventListener queryListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                groupKeys.clear();
                if (snapshot.exists()) {
                    for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                        // requireNonNull throws if any myGroups child is not a string value.
                        groupKeys.add(Objects.requireNonNull(childSnapshot.getValue(String.class)));
                    }
                    final Query groupsQuery = FirebaseDatabase.getInstance().getReference().child("groups");
                    ValueEventListener groupsListener = new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            groupList.clear();
                            for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                                // The whole groups node is downloaded and filtered on the client;
                                // for example, myGroups ["g1","g3"] against groups g1, g2 and g3
                                // keeps g1 and g3, in the groups node's key order.
                                if (groupKeys.contains(childSnapshot.getKey())) {
                                    groupList.add(Objects.requireNonNull(
                                            childSnapshot.getValue(Group.class)));
                                }
                            }
                            groupsLive.k(groupList);
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                        }
                    };
                    // Without this, each change to myGroups would stack another groups listener,
                    // and each one would refill groupList on every groups change.
                    if (groupsNodeListener != null) groupsQuery.removeEventListener(groupsNodeListener);
                    groupsNodeListener = groupsListener;
                    groupsQuery.addValueEventListener(groupsListener);
                } else {
                    // With no myGroups entry the holder gets an empty list rather than keeping the
                    // previous groups.
                    groupsLive.k(Collections.emptyList());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        // Removing the listener from an earlier call keeps repeated refreshGroups calls down to
        // one myGroups listener.
        if (myGroupsListener != null) databaseReference.removeEventListener(myGroupsListener);
        myGroupsListener = queryListener;
        databaseReference.addValueEventListener(queryListener);
        return Unit.INSTANCE;
    }

    @Override
    public Object createGroup(@NotNull Group group, @NotNull Continuation<? super Unit> continuation) {
        final String groupKey = group.getGroupKey();
        // The group is stored under its own groupKey, so a key that already exists is overwritten.
        databaseReference = FirebaseDatabase.getInstance().getReference().child("groups").child(groupKey);
        final DatabaseReference myGroupsRef = FirebaseDatabase.getInstance().getReference()
                .child("users/" + userSession.getPhoneNumber() + "/myGroups");

        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                List<String> currentKeys = new ArrayList<>();
                for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                    currentKeys.add(childSnapshot.getValue(String.class));
                }
                // No duplicate check here, unlike joinGroup. Writing a List stores indexed
                // children, so ["a","b"] becomes 0:"a", 1:"b", 2:groupKey.
                currentKeys.add(groupKey);
                // The whole myGroups list is written back, replacing every indexed child with the
                // new list.
                myGroupsRef.setValue(currentKeys);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };

        // ListenerDetacher receives the myGroups reference and the append listener only after the
        // group object has been written; if that write fails, the user's myGroups is not touched.
        databaseReference.setValue(group).addOnSuccessListener(new ListenerDetacher(myGroupsRef, valueEventListener));
        return Unit.INSTANCE;
    }

    @Override
    public Object addGroupExpense(@NotNull final String groupKey, @NotNull final String expenseKey, @NotNull final String groupId, @NotNull final List<GroupExpenseModel> expensesList, @NotNull final GroupExpenseModel groupExpense, @NotNull Continuation<? super Unit> continuation) {
        databaseReference = FirebaseDatabase.getInstance().getReference()
                .child(String.valueOf(
                        new StringBuilder("groups/").append(groupId).append("/groupExpensesList"))
                );

        expensesList.add(groupExpense);
        // The caller's list is changed in place, first by the append and then by this sort, before
        // the whole list is written.
        kotlin.collections.CollectionsKt.sortWith(expensesList, userSession.groupDateComparator);

        // Writing a List replaces every child of groupExpensesList with indexes 0..n-1, so after
        // three expenses the keys are "0", "1" and "2" in date-comparator order.
        databaseReference.setValue(expensesList);
        return Unit.INSTANCE;
    }

    @Override
    public Object loadGroup(@NotNull String groupId, @NotNull Continuation<? super Unit> continuation) {
        databaseReference = FirebaseDatabase.getInstance().getReference().child("groups").child(groupId);
        final ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing group leaves groupLive unchanged instead of passing null.
                if (snapshot.exists()) {
                    Group group = snapshot.getValue(Group.class);
                    groupLive.k(group);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        databaseReference.addValueEventListener(valueEventListener);
        return Unit.INSTANCE;
    }

    @Override
    public Object uploadGroupPicture(@NotNull Uri uri, @NotNull Continuation<? super Unit> continuation) {
        // Each upload gets a new name from generateId under group/, so earlier pictures are not
        // overwritten.
        StorageReference pictureReference = storageReference.child(String.valueOf(
                new StringBuilder("group/").append(userSession.generateId()).append(".jpg"))
        );

        UploadTask uploadTask = pictureReference.putFile(uri);
        // attaches the listener to the running upload task
        uploadTask.addOnCompleteListener(new GroupPicUploadListener(pictureReference, this));
        return Unit.INSTANCE;
    }

    @Override
    public m_2<String> getGroupPicUrl() {
        return groupPicUrl;
    }

    @Override
    public void loadGroupCount() {
        databaseReference = FirebaseDatabase.getInstance().getReference()
                .child("users/" + userSession.getPhoneNumber() + "/myGroups");
        ValueEventListener queryListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Only the count is kept; for example, myGroups children 0:"g1", 1:"g2", 2:"g5"
                // give 3.
                List<String> tempKeys = new ArrayList<>();
                m_2<Integer> integerMutableLiveData;
                int size;
                if (snapshot.exists()) {
                    for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                        // The string values are still read so that a null child throws here before
                        // it is counted.
                        tempKeys.add(Objects.requireNonNull(childSnapshot.getValue(String.class)));
                    }
                    integerMutableLiveData = groupCountLive;
                    size = tempKeys.size();
                } else {
                    integerMutableLiveData = groupCountLive;
                    size = 0;
                }
                integerMutableLiveData.k(size);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        databaseReference.addValueEventListener(queryListener);
    }

    @Override
    public Object loadGroupExpenses(@NotNull String groupId, @NotNull Continuation<? super Unit> continuation) {
        final DatabaseReference groupsRef = FirebaseDatabase.getInstance().getReference().child("groups");
        // Same path that addGroupExpense writes, so the child keys read here are the list indexes
        // of that write.
        databaseReference = groupsRef.child(groupId).child("groupExpensesList");

        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                expenseList.clear();
                if (snapshot.exists()) {
                    for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                        expenseList.add(
                                new GroupExpenseWithKey(Objects.requireNonNull(childSnapshot.getKey()),
                                        Objects.requireNonNull(
                                                childSnapshot.getValue(GroupExpenseModel.class)))
                        );
                    }
                    expensesLive.k(expenseList);
                } else {
                    // A missing expenses node passes an empty list, while expenseList itself stays
                    // empty after the clear above.
                    expensesLive.k(Collections.emptyList());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        // Removes the listener from the previous call, so switching to another group does not
        // leave its expenses feeding expensesLive.
        if (expensesListener != null) databaseReference.removeEventListener(expensesListener);
        expensesListener = valueEventListener;
        databaseReference.addValueEventListener(valueEventListener);
        return Unit.INSTANCE;
    }

    @Override
    public Object loadGroupIds(@NotNull Continuation<? super Unit> continuation) {
        databaseReference = FirebaseDatabase.getInstance().getReference()
                .child("users/" + userSession.getPhoneNumber() + "/myGroups");
        ValueEventListener queryListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // userGroupKeys is cleared only in this branch, so when myGroups is missing it
                // keeps its old keys while groupKeysLive gets an empty list.
                if (snapshot.exists()) {
                    userGroupKeys.clear();
                    for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                        userGroupKeys.add(Objects.requireNonNull(childSnapshot.getValue(String.class)));
                    }
                    groupKeysLive.k(userGroupKeys);
                } else {
                    groupKeysLive.k(Collections.emptyList());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        databaseReference.addValueEventListener(queryListener);
        return Unit.INSTANCE;
    }

    @Override
    public m_2<String> getGroupId() {
        return messageLive;
    }

    @Override
    public m_2<Group> getGroup() {
        return groupLive;
    }

    @Override
    public m_2<List<MemberModel>> getMembers() {
        return memberModelsLive;
    }

    @Override
    public m_2<List<GroupExpenseWithKey>> getGroupExpenses() {
        return expensesLive;
    }

    @Override
    public Object loadGroupMembers(@NotNull final String groupId, @NotNull Continuation<? super Unit> continuation) {
        databaseReference = FirebaseDatabase.getInstance().getReference()
                .child("groups/" + groupId);
        final DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference()
                .child("users");
        // Both reads are single-value, so the member list is a snapshot and does not follow later
        // membership changes.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Group group = snapshot.getValue(Group.class);
                // Assumes the group exists and has a members list; a missing node gives a null
                // Group and the call on it throws.
                memberKeys = kotlin.collections.CollectionsKt.toMutableList(Objects.requireNonNull(group.getMembersList()));

                usersRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        memberUsers.clear();

                        // Every user under users/ is downloaded; matches keep the users node's key
                        // order, not the order of membersList.
                        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                            if (memberKeys.contains(childSnapshot.getKey())) {
                                memberUsers.add(
                                        Objects.requireNonNull(childSnapshot.getValue(User.class))
                                );
                            }
                        }
                        // memberUsers is the same instance each time, cleared and refilled before
                        // it is passed on.
                        membersLive.k(memberUsers);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        return Unit.INSTANCE;
    }

    @Override
    public m_2<List<Group>> getGroups() {
        return groupsLive;
    }

    @Override
    public m_2<User> getPaidByUser() {
        return paidByUserLive;
    }

    @Override
    public void loadPaidByUser(final String groupId, final String expenseKey) {
        // Reads only the paidBy field of one expense, where expenseKey is the list index under
        // groupExpensesList.
        databaseReference = FirebaseDatabase.getInstance().getReference()
                .child(String.valueOf(new StringBuilder("groups/").append(groupId)
                        .append("/groupExpensesList/").append(expenseKey).append("/paidBy")));

        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                final String paidBy = snapshot.getValue(String.class);
                String startingWith = "users/";
                FirebaseDatabase.getInstance().getReference()
                        .child(startingWith + paidBy).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        User user = snapshot.getValue(User.class);
                        // A missing user record passes null here.
                        paidByUserLive.k(user);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    @Override
    public void joinGroup(final String groupId) {
        databaseReference = FirebaseDatabase.getInstance().getReference()
                .child("groups").child(groupId);
        final DatabaseReference groupsRef = FirebaseDatabase.getInstance().getReference()
                .child("users/" + userSession.getPhoneNumber() + "/myGroups");
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The group must exist before myGroups is touched; otherwise only existsLive gets
                // false.
                if (snapshot.exists()) {
                    groupsRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            List<String> currentKeys = new ArrayList<>();
                            for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                                currentKeys.add(childSnapshot.getValue(String.class));
                            }
                            // Unlike createGroup, the key is added only once; for example, ["g1"]
                            // joined with "g1" stays ["g1"], while joining "g2" gives ["g1","g2"].
                            if (!currentKeys.contains(groupId)) {
                                currentKeys.add(groupId);
                            }
                            // The list is written back even when unchanged, and SuccessCallback
                            // with code 0 runs only after that write succeeds.
                            groupsRef.setValue(currentKeys)
                                    .addOnSuccessListener(new SuccessCallback(GroupRepositoryImpl.this, 0));
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                        }
                    });
                } else {
                    existsLive.k(false);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        databaseReference.addListenerForSingleValueEvent(valueEventListener);
    }

    @Override
    public m_2<List<User>> getUsers() {
        return membersLive;
    }

    @Override
    public m_2<List<String>> getGroupIds() {
        return groupKeysLive;
    }

    @Override
    public m_2<Integer> getGroupCount() {
        return groupCountLive;
    }

    @Override
    public m_2<List<SplitModel>> getSplitSummary() {
        return splitsSummaryLive;
    }

    @Override
    public m_2<Boolean> isJoined() {
        return existsLive;
    }

    @Override
    public m_2<Boolean> isUploading() {
        return successLive;
    }

    @Override
    public Object fetchSplits(@NotNull String groupId, @NotNull Continuation<? super Unit> continuation) {
        databaseReference = FirebaseDatabase.getInstance().getReference()
                .child("groups/" + groupId);
        final DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference()
                .child("users");
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Group group = snapshot.getValue(Group.class);
                // Overwrites the same memberKeys that loadGroupMembers uses, so running both at
                // once can mix their groups.
                memberKeys = kotlin.collections.CollectionsKt.toMutableList(Objects.requireNonNull(group.getMembersList()));

                usersRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        splitList.clear();

                        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                            if (memberKeys.contains(childSnapshot.getKey())) {
                                // Each member starts with a split amount of 0.0f; only the user
                                // record comes from the database.
                                splitList
                                        .add(
                                                new SplitModel(
                                                        Objects.requireNonNull(
                                                                childSnapshot.getValue(User.class)),
                                                        0.0f)
                                        );
                            }
                        }
                        // splitList is reused, so every delivery to splitsLive is the same list
                        // instance.
                        splitsLive.k(splitList);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        return Unit.INSTANCE;
    }

    @Override
    public m_2<List<SplitModel>> getSplits() {
        return splitsLive;
    }

    public GroupRepositoryImpl(PrefsHelper userSession) {
        this.userSession = userSession;
        // The storage root reference; uploadGroupPicture builds each picture's path under it.
        storageReference = FirebaseStorage.getInstance().getReference();
    }
}
