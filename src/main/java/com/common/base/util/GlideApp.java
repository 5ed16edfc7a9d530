package com.common.base.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point to the app's Glide requests: GlideRequests for a context, as the app's Glide module
 * (MyAppGlideModule, registered through GeneratedAppGlideModuleImpl) builds them.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
