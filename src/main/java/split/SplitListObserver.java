package split;

import com.seldavik.zed.data.models.SplitModel;

import java.util.List;

import z0.n_2;

/**
 * Shows the members to split between: mode 0 gives each the same share of the amount, rounded up
 * to two places; any other mode shows the shares as they are.
 */
public final class SplitListObserver implements n_2<List<SplitModel>> {
    public final int mode;
    public final SplitBetweenBottomSheet sheet;

    public SplitListObserver(SplitBetweenBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void d(List<SplitModel> splits) {
        switch (mode) {
            case 0: {
                float share = sheet.amount / splits.size();
                for (SplitModel split : splits) {
                    split.setAmount(Float.parseFloat(sheet.decimalFormat.format(share)));
                }
                sheet.showSplitList(splits);
                return;
            }
            default:
                sheet.showSplitList(splits);
        }
    }
}
