package app.userdetails;

import com.seldavik.zed.data.models.User;
import com.seldavik.zed.ui.auth.userDetails.UserDetailsActivity;

import kb.m_2;

import pb.h_2;

import tb.p_2;

/**
 * Saves the user's details and then marks the details as entered.
 */
@pb.e_2(
        c = "com.seldavik.zed.ui.auth.userDetails.UserDetailsActivity$registerUser$1",
        f = "UserDetailsActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RegisterUserCoroutine extends h_2 implements p_2 {
	public final UserDetailsActivity activity;
	public final User user;
	
	public RegisterUserCoroutine(
			UserDetailsActivity activity,
			User user,
			nb.d_2<? super RegisterUserCoroutine> cont) {
		super(2, (nb.d_2) cont);
		this.activity = activity;
		this.user = user;
	}
	
	@Override
	public final nb.d_2<m_2> a(Object value, nb.d_2<?> cont) {
		return (nb.d_2<m_2>) (nb.d_2) new RegisterUserCoroutine(activity, user, (nb.d_2) cont);
	}
	
	@Override
	public Object h(Object scope, Object cont) {
		// Each call runs on a new instance that holds the same activity and user.
		RegisterUserCoroutine coroutine = new RegisterUserCoroutine(activity, user, (nb.d_2) cont);
		m_2 unit = m_2.a;
		coroutine.j(unit);
		return unit;
	}
	
	@Override
	public final Object j(Object result) {
		kb.h_2.v(result);
		UserDetailsViewModel viewModel = (UserDetailsViewModel) activity.repository.getValue();
		User user = this.user;
		// The entered flag is set only after setDetails returns.
		viewModel.repository.setDetails(user);
		activity.userUtils.setDetailsEntered(true);
		return m_2.a;
	}
}
