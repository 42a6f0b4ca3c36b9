/*
 * Reads and writes budgets in Firebase Realtime Database under budget/<phone>/<year>/<month>. Each
 * load or check method attaches a ValueEventListener and returns Unit at once. The listener keeps
 * firing on every later change and pushes its results through k into the holders that the getters
 * return. getMonths hands out the month keys filled by loadMonths, and getYears hands out the keys
 * directly under budget/<phone>, filled by checkBudgetExists. Calling a load method again attaches
 * one more listener on the same path.
 */
package app.data;

import com.seldavik.zed.data.models.Budget;

import java.util.ArrayList;
import java.util.List;

import app.helpers.PrefsHelper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import z0.m_2;

/**
 * Every path is built from the phone number in preferences, read fresh on each call, plus the
 * year and month.
 */
public final class BudgetRepositoryImpl implements BudgetRepository {

    /**
     * Supplies the phone number for every path and the month filter that loadMonths applies.
     */
    public final PrefsHelper utils;
    public final m_2<Budget> budgetLiveData = new m_2<>();
    /**
     * Holds the month keys under the chosen year after filterMonths; getMonths returns it.
     */
    public final m_2<List<String>> categoryKeysLiveData = new m_2<>();
    /**
     * Scratch list reused by every months snapshot.
     */
    public final List<String> categoryKeys = new ArrayList<>();
    /**
     * Holds the keys directly under budget/<phone>; getYears returns it.
     */
    public final m_2<List<String>> categoryNamesLiveData = new m_2<>();
    /**
     * This list is published as is, so the holder's value is this same list, cleared and refilled
     * in place on the next snapshot.
     */
    public final List<String> categoryNames = new ArrayList<>();
    /**
     * Set only when a budget node loads; a missing node leaves the last amount in place.
     */
    public final m_2<Integer> budgetAmountLiveData = new m_2<>();
    public final m_2<Boolean> budgetExistsLiveData = new m_2<>();
    public final m_2<Boolean> budgetSavedLiveData = new m_2<>();

    public BudgetRepositoryImpl(PrefsHelper utils) {
        this.utils = utils;
    }

    @Override
    public m_2<Budget> getBudget() {
        return budgetLiveData;
    }

    @Override
    public m_2<Boolean> getBudgetExists() {
        return budgetExistsLiveData;
    }

    @Override
    public m_2<List<String>> getMonths() {
        return categoryKeysLiveData;
    }

    @Override
    public m_2<List<String>> getYears() {
        return categoryNamesLiveData;
    }

    @Override
    public m_2<Integer> getBudgetAmount() {
        return budgetAmountLiveData;
    }

    @Override
    public m_2<Boolean> getBudgetSaved() {
        return budgetSavedLiveData;
    }

    /**
     * The Task returned by setValue is dropped, so callers learn nothing about success or failure.
     */
    @Override
    public void saveBudget(String year, String month, Budget budget) {
        // Pieces are joined as given, so month "a/b" writes to budget/<phone>/<year>/a/b.
        FirebaseDatabase.getInstance()
                .getReference()
                .child("budget/" + utils.getPhoneNumber() + "/" + year + "/" + month)
                .setValue(budget);
    }

    @Override
    public Object loadMonths(String year, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final Query monthsQuery = FirebaseDatabase.getInstance()
                .getReference()
                .child("budget/" + utils.getPhoneNumber() + "/" + year);

        final ValueEventListener monthsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Clearing first drops keys from an earlier snapshot: with months 01 and 02
                // stored, adding 03 yields three keys, not five.
                categoryKeys.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    categoryKeys.add(String.valueOf(child.getKey()));
                }
                categoryKeysLiveData.k(utils.filterMonths(categoryKeys));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Errors are ignored
            }
        };

        // Registers the listener for value events
        monthsQuery.addValueEventListener(monthsListener);
        // The coroutine resumes immediately, and the data arrives later through the holder when
        // the listener fires.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object loadBudget(String year, String month, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final Query budgetQuery = FirebaseDatabase.getInstance()
                .getReference()
                .child("budget/" + utils.getPhoneNumber() + "/" + year + "/" + month);

        final ValueEventListener budgetListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A missing node publishes null; an existing node whose value maps to null
                // publishes nothing.
                if (snapshot.exists()) {
                    Budget budget = snapshot.getValue(Budget.class);
                    if (budget != null) {
                        // The amount is published before the budget itself.
                        budgetAmountLiveData.k((int) budget.getAmount());
                        budgetLiveData.k(budget);
                    }
                } else {
                    budgetLiveData.k(null);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Errors are ignored
            }
        };

        // Registers the listener for value events
        budgetQuery.addValueEventListener(budgetListener);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object checkBudgetExists(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final Query budgetExistsQuery = FirebaseDatabase.getInstance()
                .getReference()
                .child("budget/" + utils.getPhoneNumber());

        final ValueEventListener budgetExistsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // TRUE is posted before the list is rebuilt; when the node is absent, only FALSE
                // is posted and categoryNames keeps its old keys.
                if (snapshot.exists()) {
                    categoryNames.clear();
                    budgetExistsLiveData.k(Boolean.TRUE);
                    for (DataSnapshot child : snapshot.getChildren()) {
                        // Key of the child's reference
                        categoryNames.add(String.valueOf(child.getRef().getKey()));
                    }
                    categoryNamesLiveData.k(categoryNames);
                } else {
                    budgetExistsLiveData.k(Boolean.FALSE);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Errors are ignored
            }
        };

        // Registers the listener for value events
        budgetExistsQuery.addValueEventListener(budgetExistsListener);
        return kotlin.Unit.INSTANCE;
    }
}
