/*
 * Dagger factory for AddWatchlistRequest. Each get asks the provider for a fresh ApiService and
 * passes it to the module's createRepository.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyProviderFactory implements Factory<AddWatchlistRequest> {
   public final RepositoryModule module;
   public final Provider<ApiService> apiServiceProvider;

   public DependencyProviderFactory(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
      this.module = module;
      this.apiServiceProvider = apiServiceProvider;
   }

   @Override
   public AddWatchlistRequest get() {
      return provideRepository(module, apiServiceProvider.get());
   }

   public static AddWatchlistRequest provideRepository(RepositoryModule module, ApiService service) {
      AddWatchlistRequest repository = module.createRepository(service);
      // A null result from the module throws at once with this message instead of being injected.
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
      return repository;
   }
}
