/*
 * Relays each value from a repository stream into one of AuthViewModel's holders, casting it to
 * Boolean or User according to kind.
 */
package app.auth;

import com.seldavik.zed.data.models.User;

import t6.e_2;

import z0.n_2;

/**
 * One observer class serves three streams, and kind picks the target value. 0 feeds
 * isOtpSent, 1 feeds isVerified, anything else feeds user.
 */
public final class UserObserver implements n_2 {
    public final int kind;
    public final /* synthetic */ AuthViewModel viewModel;

    public /* synthetic */ UserObserver(AuthViewModel authViewModel, int i) {
        this.kind = i;
        this.viewModel = authViewModel;
    }

    @Override
    public final void d(Object data) {
        int i = this.kind;
        AuthViewModel authViewModel = this.viewModel;
        switch (i) {
            case 0:
                Boolean isSent = (Boolean) data;
                e_2.o(authViewModel, "this$0");
                authViewModel.isOtpSent.k(isSent);
                return;
            case 1:
                Boolean isLoggedIn = (Boolean) data;
                e_2.o(authViewModel, "this$0");
                authViewModel.isVerified.k(isLoggedIn);
                return;
            default:
                User user = (User) data;
                e_2.o(authViewModel, "this$0");
                authViewModel.user.k(user);
                return;
        }
    }
}
