/*
 * Zero-argument function object that returns CatalogApi.getInstance(). CategoryViewModel passes
 * its shared INSTANCE to LazyKt.lazy, so the catalog service is fetched on first use.
 */
package com.torberio.scoop.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.CatalogApi;

public final class CategoryLibraryServiceInitializer extends Lambda<CatalogApi> implements Function0<CatalogApi> {

    public static final CategoryLibraryServiceInitializer INSTANCE = new CategoryLibraryServiceInitializer();

    @Override
    public final CatalogApi invoke() {
        return CatalogApi.getInstance();
    }

    public CategoryLibraryServiceInitializer() {
        super(0);
    }
}
