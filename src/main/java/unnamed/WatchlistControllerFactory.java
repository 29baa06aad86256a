/*
 * Provider that builds a WatchlistController on each get(). It takes an ApiService from the
 * injected provider and passes it to the component's createWatchlistController.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WatchlistControllerFactory implements Provider<WatchlistController> {
    public final ApiComponent module;
    public final Provider<ApiService> apiServiceProvider;

    public WatchlistControllerFactory(ApiComponent module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public WatchlistController get() {
        // The ApiService provider is queried on every call, so each controller gets whatever that
        // provider returns at that moment.
        return provideWatchlistController(module, apiServiceProvider.get());
    }

    public static WatchlistController provideWatchlistController(ApiComponent module, ApiService apiService) {
        // A null controller from the component raises a NullPointerException with this message
        // instead of being returned.
        return Preconditions.checkNotNull(module.createWatchlistController(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
