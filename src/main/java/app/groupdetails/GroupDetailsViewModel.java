package app.groupdetails;

import com.seldavik.zed.data.models.Group;
import com.seldavik.zed.data.models.User;

import app.data.GroupRepository;

import java.util.List;

import z0.m_2;
import androidx.lifecycle.ViewModel;

/**
 * The group shown on the details screen and its members, as the repository loads them.
 */
public final class GroupDetailsViewModel extends ViewModel {
    public final GroupRepository repository;
    public final m_2<List<User>> members;
    public final m_2<Group> group;

    public GroupDetailsViewModel(GroupRepository repository) {
        super();
        this.repository = repository;
        this.members = repository.getUsers();
        this.group = repository.getGroup();
    }
}
