package com.seldavik.zed.others;

import com.bumptech.glide.module.AppGlideModule;

/**
 * This class adds nothing. All of its behavior comes from AppGlideModule.
 */
public final class GlideModule extends AppGlideModule {
}
