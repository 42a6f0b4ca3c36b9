/*
 * Shows a bottom-sheet confirmation for logging out, with a yes button and a no button wired to
 * LogoutClickListener kinds 0 and 1. The session comes from the constructor. When the sheet is
 * recreated without one, onCreate builds a fresh PrefsHelper instead. onCreate also applies the
 * bottom-sheet theme, and onViewCreated attaches the handlers once the inflated layout exists.
 */
package ui.logout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import app.helpers.PrefsHelper;
import t6.e_2;

public final class LogoutBottomSheet extends BottomSheetDialogFragment {

    public PrefsHelper session;

    public LogoutBottomSheet(PrefsHelper session) {
        this.session = session;
    }

    /** The fragment manager recreates the sheet through this one, e.g. after a rotation. */
    public LogoutBottomSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated sheet reads the same stored session.
        if (session == null) {
            session = new PrefsHelper(requireContext());
        }
        // The dialog style has to be set before the dialog is created, which happens after
        // onCreate.
        this.setStyle(DialogFragment.STYLE_NORMAL, com.seldavik.zed.R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.o(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(com.seldavik.zed.R.layout.fragment_logout_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        e_2.o(view, "view");
        MaterialButton yesButton = (MaterialButton) getView().findViewById(com.seldavik.zed.R.id.btn_yes);
        yesButton.setOnClickListener(new LogoutClickListener(this, 0));
        View rootView = this.getView();
        ((MaterialButton) rootView.findViewById(com.seldavik.zed.R.id.btn_no)).setOnClickListener(new LogoutClickListener(this, 1));
    }

}
