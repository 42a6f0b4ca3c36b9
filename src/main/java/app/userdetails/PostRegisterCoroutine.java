/*
 * A coroutine body that a UserDetailsActivity starts once registration succeeds. Its single step
 * calls fetchToken on the activity's utils. create and invoke each build a new instance around the
 * same activity.
 */
package app.userdetails;

import com.seldavik.zed.ui.auth.userDetails.UserDetailsActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Runs after the user is registered: fetches the messaging token, which is stored under the
 * user's phone number.
 */
public final class PostRegisterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Each copy shares this activity, whose utils object does the work.
	 */
	public final UserDetailsActivity activity;

	public PostRegisterCoroutine(
			UserDetailsActivity activity,
			Continuation<? super PostRegisterCoroutine> cont) {
		super(2, (Continuation) cont);
		this.activity = activity;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> cont) {
		return (Continuation<Unit>) (Continuation) new PostRegisterCoroutine(activity, (Continuation) cont);
	}

	@Override
	public Object invoke(Object scope, Object cont) {
		PostRegisterCoroutine coroutine = new PostRegisterCoroutine(activity, (Continuation) cont);
		Unit unit = Unit.INSTANCE;
		// The copy runs straight through in one call, and Unit is returned.
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		// The coroutine ends with Unit as soon as fetchToken returns.
		activity.utils.fetchToken();
		return Unit.INSTANCE;
	}
}
