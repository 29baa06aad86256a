package unnamed;

/**
 * Each get call asks the module for the service again; this factory caches nothing.
 */
public final class ProviderFactory2
implements z60<ProvidedService> {
    public final ApiModule module;

    public ProviderFactory2(ApiModule apiModule) {
        this.module = apiModule;
    }

    public static ProviderFactory2 create(ApiModule apiModule) {
        return new ProviderFactory2(apiModule);
    }

    public static ProvidedService provide(ApiModule apiModule) {
        ProvidedService service = apiModule.provideService();
        // The service is checked before it is returned, so get has no separate null handling.
        b70.c(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public ProvidedService get() {
        return ProviderFactory2.provide(this.module);
    }
}
