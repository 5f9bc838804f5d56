package com.bumptech.glide;

import android.content.Context;

import app.downloads.AppRequestManager;

import com.RalnoTia.All.Video.Downloader.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor would write for MyAppGlideModule: Glide looks it up by this
 * name, builds it with a Context, and takes its request managers from it (AppRequestManager).
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    /**
     * Glide builds this class by reflection with a Context, so the constructor must stay even
     * though it ignores the Context.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No library modules are excluded.
        return Collections.emptySet();
    }

    @Override
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every request manager Glide hands out is an AppRequestManager, which the downloads test
        // checks through Glide.with.
        return AppRequestManager::new;
    }
}
