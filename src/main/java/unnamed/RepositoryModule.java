package unnamed;

/**
 * Makes the watchlist add request around the API service.
 */
public class RepositoryModule {
  public WatchlistAddRequest createRepository(ApiService apiService) {
    return new WatchlistAddRequest(apiService);
  }
}
