package unnamed;

public final class WatchlistControllerFactory implements Provider<WatchlistController> {
    public static WatchlistController provideWatchlistController(ApiComponent module, ApiService apiService) {
        // The module builds the controller, and a null result is rejected.
        return NullChecks.checkNotNull(module.createWatchlistController(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
