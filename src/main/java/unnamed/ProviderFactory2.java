package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get call asks the module for the service again; this factory caches nothing.
 */
public final class ProviderFactory2
implements Factory<CatalogApi> {
    public final ApiModule module;

    public ProviderFactory2(ApiModule apiModule) {
        this.module = apiModule;
    }

    public static ProviderFactory2 create(ApiModule apiModule) {
        return new ProviderFactory2(apiModule);
    }

    public static CatalogApi provide(ApiModule apiModule) {
        CatalogApi service = apiModule.provideService();
        // The service is checked before it is returned, so get has no separate null handling.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public CatalogApi get() {
        return ProviderFactory2.provide(this.module);
    }
}
