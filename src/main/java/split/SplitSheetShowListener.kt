/*
 * Opens the split bottom sheet fully expanded as soon as its dialog is shown, instead of at its
 * collapsed peek height.
 */
package split

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldavik.zed.R

internal class SplitSheetShowListener(
    private val fragment: SplitBetweenBottomSheet,
) : DialogInterface.OnShowListener {
    /**
     * Reads the dialog from the fragment rather than from the argument. The code requires a
     * BottomSheetDialog and the standard sheet container id.
     */
    override fun onShow(di: DialogInterface) {
        val bottomSheetDialog = fragment.dialog as BottomSheetDialog
        val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        BottomSheetBehavior.from(bottomSheetInternal!!)
            .setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
