/*
 * An app-level Glide module whose applyOptions only defers to the base class, so Glide keeps its
 * default options.
 */
package com.torberio.scoop.dagger.module;

import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.GlideBuilder;

public final class GlideAppModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
    }
}
