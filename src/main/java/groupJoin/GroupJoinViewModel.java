package groupJoin;

import app.data.GroupRepository;

import z0.m_2;
import androidx.lifecycle.ViewModel;

import zed.dispatch.DispatchingCallback;

public final class GroupJoinViewModel extends ViewModel {
  public final GroupRepository repository;
  public final m_2<Boolean> joined;

  public GroupJoinViewModel(GroupRepository repository) {
    this.repository = repository;
    this.joined = new m_2<>();
    // Whether a join found its group reaches this view model through DispatchingCallback type 18.
    repository.isJoined().observeForever(new DispatchingCallback(this));
  }
}
