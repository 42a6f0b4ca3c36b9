/*
 * Coordinator layout used as a blocking overlay: showOverlay stores a flag and picks the
 * foreground, and onInterceptTouchEvent returns that flag, so while it is true touches are taken
 * from the child views.
 */
package com.seldavik.zed.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.seldavik.zed.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayFrame extends CoordinatorLayout {
   public boolean intercepting = false;

   /**
    * Sets whether the user interactions with the overlay are intercepted and updates its foreground.
    */
   public final void showOverlay(final boolean intercepting, final ColorDrawable transparentDrawable) {
      this.intercepting = intercepting;
      ColorDrawable overlayDrawable = new ColorDrawable(ContextCompat.getColor(this.getContext(), R.color.transparent));
      // True shows the caller's drawable, such as the loading colour passed by
      // UserDetailsActivity; false shows a new drawable of the transparent colour resource.
      this.setForeground(!intercepting ? overlayDrawable : transparentDrawable);

   }

   @Override
   public boolean onInterceptTouchEvent(final MotionEvent ev) {
      return intercepting;
   }

   public OverlayFrame(final Context context, final AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
   }
}
