package unnamed;

public final class RepositoryProvider implements Provider<Repository> {
    public static Repository provideRepository(ProvidingModule module, ApiService apiService) {
        Repository repository = module.provideRepository(apiService);
        // Fails fast when the module returns null instead of passing it on.
        NullChecks.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
