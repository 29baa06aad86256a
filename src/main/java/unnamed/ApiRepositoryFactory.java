package unnamed;

/**
 * Provider factory. Turns a null from the module into an error at the point of injection.
 */
public final class ApiRepositoryFactory implements Provider<ApiRepository> {
  public static ApiRepository provideApiRepository(ProvidingModule module, ApiService apiService) {
    ApiRepository repository = module.provideApiRepository(apiService);
    NullChecks.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
