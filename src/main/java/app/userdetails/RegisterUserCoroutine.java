/*
 * Kotlin suspend-lambda body that saves a User through the repository of the activity's
 * UserDetailsViewModel, then marks the details as entered. create and invoke each build a new
 * instance from the same activity and user. invoke runs the body at once and returns Unit whatever
 * invokeSuspend returns.
 */
package app.userdetails;

import com.seldavik.zed.data.models.User;
import com.seldavik.zed.ui.auth.userDetails.UserDetailsActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.seldavik.zed.ui.auth.userDetails.UserDetailsActivity$registerUser$1",
        f = "UserDetailsActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RegisterUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final UserDetailsActivity activity;
	public final User user;
	
	public RegisterUserCoroutine(
			UserDetailsActivity activity,
			User user,
			Continuation<? super RegisterUserCoroutine> cont) {
		// Arity 2 matches Function2: a scope argument plus a continuation.
		super(2, (Continuation) cont);
		this.activity = activity;
		this.user = user;
	}
	
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> cont) {
		return (Continuation<Unit>) (Continuation) new RegisterUserCoroutine(activity, user, (Continuation) cont);
	}
	
	@Override
	public Object invoke(Object scope, Object cont) {
		// A new copy runs instead of this instance, so each invocation gets its own continuation.
		RegisterUserCoroutine coroutine = new RegisterUserCoroutine(activity, user, (Continuation) cont);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows only if the passed value is a failed Result. invoke always passes Unit, which
		// is not one.
		kotlin.ResultKt.throwOnFailure(result);
		UserDetailsViewModel viewModel = (UserDetailsViewModel) activity.viewModel.getValue();
		User user = this.user;
		// The entered flag is set only after saveUser returns.
		viewModel.repository.saveUser(user);
		activity.utils.setDetailsEntered(true);
		return Unit.INSTANCE;
	}
}
