package split;

import com.seldavik.zed.data.models.SplitModel;

import app.data.GroupRepository;

import java.util.List;

import z0.m_2;
import androidx.lifecycle.ViewModel;

/**
 * The members of the open group with a zero share each, as the repository builds them.
 */
public final class SplitViewModel extends ViewModel {
    public final GroupRepository repository;
    public final m_2<List<SplitModel>> splitLiveData;

    public SplitViewModel(GroupRepository repository) {
        super();
        this.repository = repository;
        this.splitLiveData = repository.getSplits();
    }
}
