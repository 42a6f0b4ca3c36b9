package app.helpers;

import android.text.Editable;
import android.text.TextWatcher;

import com.seldavik.zed.data.models.SplitModel;

import java.util.List;

/**
 * Copies each edit that reads as a number into the amount of the split at index; index starts at 0.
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
            // Empty text leaves the amount unchanged, and so does text that is not yet a number,
            // such as a lone "." or "-". index must lie within splits.
            try {
                splits.get(index).setAmount(Float.parseFloat(String.valueOf(s)));
            } catch (NumberFormatException e) {
            }
        }
    }
}
