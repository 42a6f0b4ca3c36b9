/*
 * Holds the dashboard's observable values and relays repository data into them, so the fragment
 * watches this model rather than the repositories. The constructor creates six holders, then
 * registers one LiveDataForwarder per repository source, each with the kind that routes its values
 * to the matching holder. The load methods only call into the repositories for a given year and
 * month. Data they produce reaches the holders only through the sources the forwarders observe.
 */
package app.dashboard;

import com.seldavik.zed.data.models.ExpenseObject;
import com.seldavik.zed.data.models.Insight;

import java.util.List;
import java.util.Map;

import app.data.BudgetRepository;
import app.data.ExpenseRepository;
import app.data.GroupRepository;
import app.data.InsightRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import z0.m_2;
import androidx.lifecycle.ViewModel;

public final class DashboardViewModel extends ViewModel {

    public final BudgetRepository budgetRepository;

    public final m_2<Integer> budgetLimit;

    public final m_2<Map<String, Integer>> categoryExpenses;

    public final ExpenseRepository expenseRepository;

    public final GroupRepository groupRepository;

    public final m_2<Integer> groupCount;

    public final m_2<ExpenseObject> highestExpense;

    public final m_2<List<Insight>> insights;

    public final InsightRepository utilsRepository;

    public final m_2<Integer> totalExpenses;

    public DashboardViewModel(ExpenseRepository expenseRepository, BudgetRepository budgetRepository, GroupRepository groupRepository, InsightRepository utilsRepository) {
        t6.e_2.o(expenseRepository, "expenseRepository");
        t6.e_2.o(budgetRepository, "budgetRepository");
        t6.e_2.o(groupRepository, "groupRepository");
        t6.e_2.o(utilsRepository, "utilsRepository");
        this.expenseRepository = expenseRepository;
        this.budgetRepository = budgetRepository;
        this.groupRepository = groupRepository;
        this.utilsRepository = utilsRepository;
        // The holders must exist before the forwarders below are registered. A source that hands
        // its current value to a new observer at once would otherwise reach a field that is still
        // null.
        this.highestExpense = new m_2<>();
        this.totalExpenses = new m_2<>();
        this.budgetLimit = new m_2<>();
        this.groupCount = new m_2<>();
        this.categoryExpenses = new m_2<>();
        this.insights = new m_2<>();
        // Kinds pair sources with holders: 0 selected expense to highestExpense, 1 total to
        // totalExpenses, 2 budget to budgetLimit, 3 category amounts to categoryExpenses, 4 group
        // count to groupCount, 5 insights to insights. Changing a number here reroutes the data.
        expenseRepository.getSelectedExpense().observeForever(new LiveDataForwarder(this, 0));
        expenseRepository.getTotalAmount().observeForever(new LiveDataForwarder(this, 1));
        budgetRepository.getBudgetAmount().f(new LiveDataForwarder(this, 2));
        expenseRepository.getAmountsByCategory().observeForever(new LiveDataForwarder(this, 3));
        groupRepository.getGroupCount().f(new LiveDataForwarder(this, 4));
        utilsRepository.getInsightsLiveData().observeForever(new LiveDataForwarder(this, 5));
    }

    /**
     * Starts the count of the user's groups (users/<phone>/myGroups), which reaches groupCount.
     */
    public final void clearGroupData() {
        groupRepository.loadGroupCount();
    }

    /**
     * Month totals and category totals of expenses/<phone>/<year>/<month>.
     */
    public final Object loadExpense(String year, String month, Continuation<? super Unit> continuation) {
        // Like the other load methods, this is a Kotlin suspend function as seen from Java: the
        // caller supplies a Continuation, and the returned Object is either the result or the
        // coroutine suspension marker.
        return expenseRepository.loadExpense(year, month, continuation);
    }

    /**
     * The month's highest expense, which reaches highestExpense (null when there is none).
     */
    public final Object loadHighestExpense(String year, String month, Continuation<? super Unit> continuation) {
        return expenseRepository.loadHighestExpense(year, month, continuation);
    }

    /**
     * Whatever the budget repository then publishes through getBudgetAmount reaches budgetLimit
     * via the kind 2 forwarder.
     */
    public final Object loadBudget(String year, String month, Continuation<? super Unit> continuation) {
        return budgetRepository.loadBudget(year, month, continuation);
    }
}
