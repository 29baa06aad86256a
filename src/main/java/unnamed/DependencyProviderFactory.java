package unnamed;

public final class DependencyProviderFactory implements Factory<WatchlistAddRequest> {
   /**
    * A null from createRepository fails at the check instead of reaching callers.
    */
   public static WatchlistAddRequest provideRepository(RepositoryModule module, ApiService service) {
      WatchlistAddRequest repository = module.createRepository(service);
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
      return repository;
   }
}
