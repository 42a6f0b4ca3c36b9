/*
 * Bottom sheet dialog fragment that shows a fixed no-internet layout under a custom bottom sheet
 * theme.
 */
package app.network;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seldavik.zed.R;

public final class NoInternetBottomSheet extends BottomSheetDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is built, which happens after onCreate, so that
        // the theme applies to the sheet.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment adds the returned view itself, and viewGroup
        // only supplies layout parameters.
        return inflater.inflate(R.layout.layout_no_internet_bottom_sheet, viewGroup, false);
    }
}
