package split;

import com.seldavik.zed.data.models.SplitModel;

import app.data.GroupRepository;

import java.util.List;

import z0.m_2;
import z0.p_2;

/**
 * The members of the open group with a zero share each, as the repository builds them.
 */
public final class SplitViewModel extends p_2 {
    public final GroupRepository repository;
    public final m_2<List<SplitModel>> splitLiveData;

    public SplitViewModel(GroupRepository repository) {
        super();
        this.repository = repository;
        this.splitLiveData = repository.getSplits();
    }
}
