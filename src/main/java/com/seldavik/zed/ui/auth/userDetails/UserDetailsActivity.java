/*
 * Drives the user details screen. onCreate covers the screen with a loading overlay and spinner
 * and starts listening to the avatars node of Firebase Realtime Database through
 * AvatarSnapshotListener. It also prefills the phone field from PrefsHelper and wires the four
 * avatar images and the launch button to UserDetailsClickListener with indices 0 to 4.
 * onAvatarSelected clears the border of every avatar other than the given one, so it relies on the
 * avatar list built in onCreate.
 */
package com.seldavik.zed.ui.auth.userDetails;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import kotlinx.coroutines.Dispatchers;

import kotlin.LazyKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.ui.OverlayFrame;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import de.hdodenhof.circleimageview.CircleImageView;

import app.helpers.PrefsHelper;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import app.userdetails.AvatarSnapshotListener;
import app.userdetails.UserDetailsClickListener;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public String selectedAvatar = "";
    public PrefsHelper utils;
    /**
     * Resolved through UserDetailsDependencyProvider on first read, then reused.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new UserDetailsDependencyProvider(this, null, null));

    public OverlayFrame overlayFrame;
    public ProgressBar progressBar;
    public ColorDrawable loadingOverlayDrawable;
    /**
     * Null until onCreate fills it; onAvatarSelected throws UninitializedPropertyAccessException
     * if called earlier.
     */
    public List<? extends CircleImageView> avatarDrawableList;
    public List<String> avatarNames = new ArrayList<>();
    public CoroutineScope ioScope;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_user_details);
        // The colour is resolved once, and the same drawable is handed to the overlay.
        int loadingOverlayColor = ContextCompat.getColor(this, R.color.loadingOverlay);
        this.loadingOverlayDrawable = new ColorDrawable(loadingOverlayColor);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progress_bar_user_details);
        View overlayView = this.findViewById(R.id.overlay_frame);
        Intrinsics.checkNotNullExpressionValue(overlayView, "this.findViewById(R.id.overlay_frame)");
        this.overlayFrame = (OverlayFrame) overlayView;
        // View.setForeground exists from API 23, so older devices get no overlay and touches still
        // reach the form; the progress bar is shown either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            OverlayFrame frame = this.overlayFrame;

            ColorDrawable overlayDrawable = this.loadingOverlayDrawable;
            Intrinsics.checkNotNull(overlayDrawable);
            frame.showOverlay(true, overlayDrawable);
        }

        ProgressBar bar = this.progressBar;
        // findViewById returns null when the layout has no such id, so the spinner is only shown
        // if it exists.
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
        }

        // utils must be set before it is read below; the null check there throws
        // UninitializedPropertyAccessException naming the field.
        this.utils = new PrefsHelper(this);

        // Listen for changes to the avatars collection
        Query avatarQuery = FirebaseDatabase.getInstance().getReference().child("avatars");
        AvatarSnapshotListener avatarListener = new AvatarSnapshotListener(this);
        // A value listener fires once with the current data under avatars and again on every
        // change, on the main thread.
        avatarQuery.addValueEventListener(avatarListener);

        // Dispatchers.IO uses a shared pool meant for blocking work; CoroutineScope adds a Job
        // because the context has none.
        this.ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

        EditText phoneText = ((TextInputLayout) this.findViewById(R.id.edt_phone)).getEditText();
        Intrinsics.checkNotNull(phoneText);
        PrefsHelper prefsHelper = this.utils;
        if (prefsHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("utils");
            throw null;
        }
        phoneText.setText(String.valueOf(prefsHelper.getPhoneNumber()));
        // The array order, avatar1 to avatar4, matches the indices 0 to 3 given to their click
        // listeners below. Only avatar1 then starts highlighted, with a 10 px border in
        // colorPrimary.
        CircleImageView[] avatars = new CircleImageView[]{(CircleImageView) this.findViewById(R.id.avatar1), (CircleImageView) this.findViewById(R.id.avatar2), (CircleImageView) this.findViewById(R.id.avatar3), (CircleImageView) this.findViewById(R.id.avatar4)};
        this.avatarDrawableList = ArraysKt.asList(avatars);
        ((CircleImageView) this.findViewById(R.id.avatar1)).setBorderWidth(10);
        ((CircleImageView) this.findViewById(R.id.avatar1)).setBorderColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ((CircleImageView) this.findViewById(R.id.avatar1)).setOnClickListener(new UserDetailsClickListener(this, 0));
        ((CircleImageView) this.findViewById(R.id.avatar2)).setOnClickListener(new UserDetailsClickListener(this, 1));
        ((CircleImageView) this.findViewById(R.id.avatar3)).setOnClickListener(new UserDetailsClickListener(this, 2));
        ((CircleImageView) this.findViewById(R.id.avatar4)).setOnClickListener(new UserDetailsClickListener(this, 3));
        ((MaterialButton) this.findViewById(R.id.btn_launch)).setOnClickListener(new UserDetailsClickListener(this, 4));
    }

    /**
     * Only border widths are reset to 0, and the selected avatar keeps whatever border it has. For
     * example, called with avatar3 after onCreate, it turns avatar1's 10 px border to 0 and leaves
     * avatar3 as it was.
     */
    public final void onAvatarSelected(CircleImageView selected) {
        List avatars = this.avatarDrawableList;
        if (avatars == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarDrawableList");
            throw null;
        }

        Iterator iterator = avatars.iterator();

        while (iterator.hasNext()) {
            CircleImageView avatar = (CircleImageView) iterator.next();
            // Avatars are compared with Intrinsics.areEqual, so a null entry in the list is
            // handled without a crash.
            if (!Intrinsics.areEqual(avatar, selected)) {
                avatar.setBorderWidth(0);
            }
        }

    }
}
