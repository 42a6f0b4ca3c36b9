package ia;

import com.seldavik.zed.data.models.SplitModel;
import com.seldavik.zed.data.models.User;

import java.util.List;

/**
 * Told when a member is picked from a member list, or when a split between members is confirmed.
 */
public interface SplitCallback {
    void onUserSelected(User user);

    void onSplitsSelected(List<SplitModel> splits);
}
