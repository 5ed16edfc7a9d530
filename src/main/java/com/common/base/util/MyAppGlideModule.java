package com.common.base.util;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Overrides nothing, so AppGlideModule's default options apply unchanged.
 */
@F.c_2
public class MyAppGlideModule extends AppGlideModule {
}
