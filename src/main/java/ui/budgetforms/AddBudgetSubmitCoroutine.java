/*
 * A suspend lambda launched by ButtonClickListener. It builds a Budget from the form values and
 * saves it through the activity's BudgetViewModel repository, under the given year and month.
 * create copies the captured values into a new instance, and invoke creates one and runs its body.
 * invokeSuspend does all the work in one step, with no suspension point.
 */
package ui.budgetforms;

import com.seldavik.zed.data.models.Budget;
import com.seldavik.zed.ui.addBudget.AddBudgetActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.seldavik.zed.ui.addBudget.AddBudgetActivity$addBudget$1", f = "AddBudgetActivity.kt", l = {}, m = "invokeSuspend")
public final class AddBudgetSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured form values; year and month are the strings that DatePickerListener last stored on
    // the activity.
    public final String $title;
    public final String $date;
    public final float $anAmount;
    public final String $notes;
    public final AddBudgetActivity activity;
    public final String year;
    public final String month;

    public AddBudgetSubmitCoroutine(String title, String date, float anAmount,
            String notes, AddBudgetActivity activity, String year, String month,
            Continuation<? super AddBudgetSubmitCoroutine> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.$title = title;
        this.$date = date;
        this.$anAmount = anAmount;
        this.$notes = notes;
        this.activity = activity;
        this.year = year;
        this.month = month;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance per launch, so each run has its own continuation.
        return (Continuation<Unit>) (Continuation) new AddBudgetSubmitCoroutine(this.$title, this.$date,
                this.$anAmount, this.$notes, this.activity, this.year, this.month,
                (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        AddBudgetSubmitCoroutine coroutine = (AddBudgetSubmitCoroutine) (Object) create(
                (CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke drops the value invokeSuspend returns and always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, before any budget is built or saved.
        ResultKt.throwOnFailure(obj);
        Budget budget = new Budget(this.$title, this.$date, this.$anAmount, this.$notes);
        BudgetViewModel budgetViewModel = (BudgetViewModel) activity.budgetViewModel.getValue();
        // Runs on the dispatcher that launched the coroutine; ButtonClickListener launches on the
        // main dispatcher.
        budgetViewModel.repository.saveBudget(this.year, this.month, budget);
        return Unit.INSTANCE;
    }
}
