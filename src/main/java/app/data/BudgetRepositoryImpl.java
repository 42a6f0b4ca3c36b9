package app.data;

import com.seldavik.zed.data.models.Budget;

import java.util.ArrayList;
import java.util.List;

import app.helpers.PrefsHelper;
import q8.p0_2;
import z0.m_2;

/**
 * Every path is built from the phone number in preferences, read fresh on each call, plus the
 * month and category.
 */
public final class BudgetRepositoryImpl implements BudgetRepository {

    public final PrefsHelper utils;
    public final m_2<Budget> budgetLiveData = new m_2<>();
    public final m_2<List<String>> categoryKeysLiveData = new m_2<>();
    /**
     * Kept and reused across callbacks. This raw keys list is never published directly.
     */
    public final List<String> categoryKeys = new ArrayList<>();
    public final m_2<List<String>> categoryNamesLiveData = new m_2<>();
    /**
     * This same list instance is published, so observers see it cleared and refilled by later
     * snapshots.
     */
    public final List<String> categoryNames = new ArrayList<>();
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
    public m_2<List<String>> getCategoryKeys() {
        return categoryKeysLiveData;
    }

    @Override
    public m_2<List<String>> getCategoryNames() {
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

    @Override
    public void saveBudget(String month, String category, Budget budget) {
        // Pieces are joined as given, so category "a/b" writes to budget/<phone>/<month>/a/b.
        l8.h_2.b()
                .c()
                .d("budget/" + utils.getPhoneNumber() + "/" + month + "/" + category)
                .f(budget);
    }

    @Override
    public Object loadCategories(String month, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final l8.l_2 categoriesQuery = l8.h_2.b()
                .c()
                .d("budget/" + utils.getPhoneNumber() + "/" + month);

        final l8.o_2 categoriesListener = new l8.o_2() {
            @Override
            public void b(l8.a_2 snapshot) {
                // Cleared first so each snapshot replaces the keys instead of appending
                // duplicates.
                categoryKeys.clear();
                for (l8.a_2 child : snapshot.b()) {
                    categoryKeys.add(String.valueOf(child.c()));
                }
                // Observers get only what filterMonths returns.
                categoryKeysLiveData.k(utils.filterMonths(categoryKeys));
            }

            @Override
            public void a(l8.b_2 error) {
                // Errors are ignored
            }
        };

        // Registers the listener for value events
        categoriesQuery.a(new p0_2(categoriesQuery.a_5, categoriesListener, categoriesQuery.c()));
        // Returns at once. Data arrives later through the observables.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object loadBudget(String month, String category, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final l8.l_2 budgetQuery = l8.h_2.b()
                .c()
                .d("budget/" + utils.getPhoneNumber() + "/" + month + "/" + category);

        final l8.o_2 budgetListener = new l8.o_2() {
            @Override
            public void b(l8.a_2 snapshot) {
                // A present value that converts to null changes nothing. Absent data clears the
                // budget but keeps the last amount.
                if (snapshot.a()) {
                    Budget budget = u8.b_2.b(snapshot.a_5.p.getValue(), Budget.class);
                    if (budget != null) {
                        // The int cast drops any fraction, e.g. 149.9 becomes 149.
                        budgetAmountLiveData.k((int) budget.getAmount());
                        budgetLiveData.k(budget);
                    }
                } else {
                    budgetLiveData.k(null);
                }
            }

            @Override
            public void a(l8.b_2 error) {
                // Errors are ignored
            }
        };

        // Registers the listener for value events
        budgetQuery.a(new p0_2(budgetQuery.a_5, budgetListener, budgetQuery.c()));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object checkBudgetExists(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final l8.l_2 budgetExistsQuery = l8.h_2.b()
                .c()
                .d("budget/" + utils.getPhoneNumber());

        final l8.o_2 budgetExistsListener = new l8.o_2() {
            @Override
            public void b(l8.a_2 snapshot) {
                if (snapshot.a()) {
                    categoryNames.clear();
                    // Existence is published before the names, so an observer may briefly see the
                    // previous names.
                    budgetExistsLiveData.k(Boolean.TRUE);
                    for (l8.a_2 child : snapshot.b()) {
                        // Key of the child's reference
                        categoryNames.add(String.valueOf(child.b.e()));
                    }
                    categoryNamesLiveData.k(categoryNames);
                } else {
                    // Names are left untouched here, not cleared.
                    budgetExistsLiveData.k(Boolean.FALSE);
                }
            }

            @Override
            public void a(l8.b_2 error) {
                // Errors are ignored
            }
        };

        // Registers the listener for value events
        budgetExistsQuery.a(new p0_2(budgetExistsQuery.a_5, budgetExistsListener, budgetExistsQuery.c()));
        return kotlin.Unit.INSTANCE;
    }
}
