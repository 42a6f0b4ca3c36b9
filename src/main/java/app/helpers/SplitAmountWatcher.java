package app.helpers;

import android.text.Editable;
import android.text.TextWatcher;

import com.seldavik.zed.data.models.SplitModel;

import java.util.List;

/**
 * Copies each non-empty edit into the amount of the split at index; index starts at 0.
 */
public final class SplitAmountWatcher implements TextWatcher {
    public final List<SplitModel> splits;
    public Integer index;

    public SplitAmountWatcher(List<SplitModel> splits) {
        this.splits = splits;
        this.index = 0;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean hasText = String.valueOf(s).length() > 0;

        if (hasText) {
            // Empty text leaves the amount unchanged. Other text must parse as a float, and index
            // must lie within splits.
            splits.get(index).setAmount(Float.parseFloat(String.valueOf(s)));
        }
    }
}
