package paidby;

import com.seldavik.zed.data.models.User;

import app.data.GroupRepository;

import java.util.List;

import z0.m_2;
import androidx.lifecycle.ViewModel;

import zed.dispatch.DispatchingCallback;

/**
 * The members of the open group, filled from the repository through DispatchingCallback.
 */
public final class PaidByViewModel extends ViewModel {
    public final GroupRepository repository;
    public final m_2<List<User>> members;

    public PaidByViewModel(GroupRepository repository) {
        super();
        this.repository = repository;
        this.members = new m_2<>();
        this.repository.getUsers().f(new DispatchingCallback(this));
    }
}
