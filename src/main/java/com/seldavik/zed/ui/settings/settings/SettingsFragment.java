/*
 * Shows the settings screen. onCreateView creates a PrefsHelper and inflates the layout.
 * onViewCreated then looks up the navigation controller, binds the FAQ and invite cards, and
 * writes fixed hour and minute values to preferences. It also starts FetchUserCoroutine with the
 * stored phone number, shows that number, loads the profile picture with Glide and sets the
 * version label. Finally it wires five click targets to SettingsClickListener, using indexes 0 to
 * 4. The SettingsViewModel is resolved lazily through SettingsViewModelProvider.
 */
package com.seldavik.zed.ui.settings.settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.seldavik.zed.R;

import java.util.Arrays;

import app.helpers.PrefsHelper;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import n5.r4_2;
import app.settings.FetchUserCoroutine;
import settings.SettingsClickListener;

public final class SettingsFragment extends Fragment {
    public static final int defaultValue = 0;
    public CardView cardViewFAQ;
    public CardView cardViewInvite;
    /**
     * Set in onViewCreated from the root view, so listeners created afterwards can navigate with
     * it.
     */
    public NavController navController;
    public PrefsHelper utils;
    public final Lazy viewModel = r4_2.s(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsViewModelProvider(this, null, null));

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Walks up from the view to its NavHost and throws IllegalStateException if none is found.
        this.navController = Navigation.findNavController(view);
        View findViewById = view.findViewById(R.id.card_view_faq);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.card_view_faq)");
        this.cardViewFAQ = (CardView) findViewById;
        View findViewById2 = view.findViewById(R.id.card_view_invite);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.card_view_invite)");
        this.cardViewInvite = (CardView) findViewById2;
        // utils is set in onCreateView, which always runs before onViewCreated, so this guard only
        // trips if that order is broken.
        PrefsHelper prefsHelper = this.utils;
        if (prefsHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("utils");
            throw null;
        }
        // This overwrites any stored value with 10 every time the view is created; commit writes
        // synchronously, and its boolean result is ignored.
        prefsHelper.prefsEditor.putInt("hour", 10);
        prefsHelper.prefsEditor.commit();
        PrefsHelper prefsHelper2 = this.utils;
        if (prefsHelper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("utils");
            throw null;
        }
        // The same applies to "min", which is reset to 30.
        prefsHelper2.prefsEditor.putInt("min", 30);
        prefsHelper2.prefsEditor.commit();
        PrefsHelper prefsHelper3 = this.utils;
        if (prefsHelper3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("utils");
            throw null;
        }
        // The same text is passed to the coroutine here and shown in user_phone below.
        String valueOf = String.valueOf(prefsHelper3.getPhoneNumber());
        GlobalScope globalScope = GlobalScope.INSTANCE;
        // GlobalScope is not tied to this fragment, so the coroutine keeps running after the view
        // is destroyed.
        r4_2.r(globalScope, Dispatchers.getMain(), null, new FetchUserCoroutine(this, valueOf, null), 2, null);
        View view2 = getView();
        TextView textView = (TextView) (view2 == null ? null : view2.findViewById(R.id.user_phone));
        PrefsHelper prefsHelper4 = this.utils;
        if (prefsHelper4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("utils");
            throw null;
        }
        textView.setText(String.valueOf(prefsHelper4.getPhoneNumber()));
        // requireContext throws IllegalStateException if the fragment is not attached.
        RequestManager requestManager = Glide.with(requireContext());
        PrefsHelper prefsHelper5 = this.utils;
        if (prefsHelper5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("utils");
            throw null;
        }
        // While loading the request shows ic_user, and it falls back to ic_user if loading fails.
        RequestBuilder<Drawable> requestBuilder = requestManager.load(prefsHelper5.getProfilePic()).error(R.drawable.ic_user).placeholder(R.drawable.ic_user);
        View view3 = getView();
        requestBuilder.into((ImageView) (view3 == null ? null : view3.findViewById(R.id.profile_pic)));
        View view4 = getView();
        TextView textView2 = (TextView) (view4 == null ? null : view4.findViewById(R.id.version));
        // Arrays.copyOf only copies the one-element argument array, and the result is "V 1.0.7".
        String format = String.format("V %s", Arrays.copyOf(new Object[]{"1.0.7"}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        textView2.setText(format);
        View view5 = getView();
        ((CardView) (view5 == null ? null : view5.findViewById(R.id.card_view_logout))).setOnClickListener(new SettingsClickListener(this, 0));
        // The FAQ and invite cards use the fields bound at the top of this method; the other
        // targets are looked up through getView.
        CardView cardView = this.cardViewFAQ;
        if (cardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardViewFAQ");
            throw null;
        }
        cardView.setOnClickListener(new SettingsClickListener(this, 1));
        CardView cardView2 = this.cardViewInvite;
        if (cardView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardViewInvite");
            throw null;
        }
        cardView2.setOnClickListener(new SettingsClickListener(this, 2));
        View view6 = getView();
        ((ImageView) (view6 == null ? null : view6.findViewById(R.id.img_back))).setOnClickListener(new SettingsClickListener(this, 3));
        View view7 = getView();
        ((TextView) (view7 != null ? view7.findViewById(R.id.edt_profile) : null)).setOnClickListener(new SettingsClickListener(this, 4));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Created before inflation so that onViewCreated can read and write preferences through
        // it.
        this.utils = new PrefsHelper(requireContext());
        View inflate = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        return inflate;
    }
}
