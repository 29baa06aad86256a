/*
 * Provider that builds a new ApiRepository on each get. It takes an ApiService from its own
 * provider and passes it to the module's factory method. provideRepository throws
 * NullPointerException if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider<ApiRepository> {
    public final ProvidingModule module;
    public final Provider<ApiService> apiServiceProvider;

    public RepositoryProvider(ProvidingModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ApiRepository get() {
        return provideRepository(module, apiServiceProvider.get());
    }

    public static ApiRepository provideRepository(ProvidingModule module, ApiService apiService) {
        ApiRepository repository = module.provideApiRepository(apiService);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
