/*
 * Wraps the app's own module so Glide's startup reaches it through this fixed class. Options,
 * component registration and the manifest-parsing choice are passed straight to the
 * MyAppGlideModule made here. No library modules are excluded, and the factory makes each request
 * manager a GlideRequests, so callers get that type from Glide.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.common.base.util.GlideRequests;
import com.common.base.util.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app's @GlideModule: Glide finds this class by
 * name, applies MyAppGlideModule and builds every request manager as a GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule;

    /**
     * The context is not used; the app module is made with no arguments.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no discovered module is left out.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A constructor reference, so each new request manager is built as a GlideRequests with
        // the arguments Glide passes.
        return GlideRequests::new;
    }
}
