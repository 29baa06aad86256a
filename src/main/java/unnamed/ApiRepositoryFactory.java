/*
 * Provides an ApiRepository on each get() call by asking its ApiService provider for a service and
 * handing it to the module's provideApiRepository. The static method runs the same step without a
 * factory instance.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiRepositoryFactory implements Provider<ApiRepository> {
  public final ProvidingModule module;
  public final Provider<ApiService> apiServiceProvider;

  public ApiRepositoryFactory(ProvidingModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiRepository get() {
    return provideApiRepository(module, apiServiceProvider.get());
  }

  public static ApiRepository provideApiRepository(ProvidingModule module, ApiService apiService) {
    ApiRepository repository = module.provideApiRepository(apiService);
    // A null repository fails here with this message instead of being returned.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
