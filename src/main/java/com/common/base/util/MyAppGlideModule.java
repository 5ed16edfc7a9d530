/*
 * Marks the app-level module that Glide's annotation processor needs to generate its API.
 */
package com.common.base.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
