package ixleVel;

import app.data.GroupRepository;

import com.seldavik.zed.data.models.Group;

import java.util.List;

import z0.m_2;
import androidx.lifecycle.ViewModel;

import zed.dispatch.DispatchingCallback;

public final class MyGroupsViewModel extends ViewModel {
  public final GroupRepository groupRepository;
  public final m_2<List<Group>> groups;

  public MyGroupsViewModel(GroupRepository groupRepository) {
    this.groupRepository = groupRepository;
    this.groups = new m_2<>();
    // The repository's groups reach this view model through DispatchingCallback type 20.
    groupRepository.getGroups().observeForever(new DispatchingCallback(this));
  }
}
