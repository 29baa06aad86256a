/*
 * Zero-argument Kotlin function object whose invoke() returns CatalogApi.getInstance().
 * BorrowedHistoryViewModel passes its single INSTANCE to LazyKt.lazy as the initializer for its
 * catalog service.
 */
package com.torberio.scoop.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.CatalogApi;

public final class BorrowedHistoryLibraryServiceInitializer extends Lambda<CatalogApi> implements Function0<CatalogApi> {
    public static final BorrowedHistoryLibraryServiceInitializer INSTANCE = new BorrowedHistoryLibraryServiceInitializer();

    @Override
    public final CatalogApi invoke() {
        return CatalogApi.getInstance();
    }

    public BorrowedHistoryLibraryServiceInitializer() {
        super(0);
    }
}
