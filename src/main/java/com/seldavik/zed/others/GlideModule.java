package com.seldavik.zed.others;

import imaging.BaseGlideModule;

/**
 * This class adds nothing. All of its behavior comes from BaseGlideModule.
 */
public final class GlideModule extends BaseGlideModule {
}
