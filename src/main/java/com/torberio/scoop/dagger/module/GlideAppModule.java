package com.torberio.scoop.dagger.module;

import android.content.Context;

import unnamed.BaseGlideModule;
import unnamed.GlideBuilder;

/**
 * Keeps the base module's default Glide options unchanged.
 */
public final class GlideAppModule extends BaseGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
    }
}
