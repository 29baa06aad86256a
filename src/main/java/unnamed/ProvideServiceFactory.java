/*
 * A Dagger factory that yields the CatalogApi from ApiModule.provideService. create and the
 * constructor do the same thing, and the static provide lets callers with no factory instance get
 * the service directly.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get call asks the module for the service again; this factory caches nothing.
 */
public final class ProvideServiceFactory
implements Factory<CatalogApi> {
    public final ApiModule module;

    public ProvideServiceFactory(ApiModule apiModule) {
        this.module = apiModule;
    }

    public static ProvideServiceFactory create(ApiModule apiModule) {
        return new ProvideServiceFactory(apiModule);
    }

    public static CatalogApi provide(ApiModule apiModule) {
        CatalogApi service = apiModule.provideService();
        // The service is checked before it is returned, so get has no separate null handling.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public CatalogApi get() {
        // Delegates to the static provide, so the null check covers both ways in.
        return ProvideServiceFactory.provide(this.module);
    }
}
