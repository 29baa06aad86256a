/*
 * Each call builds a new AddWatchlistRequest; nothing is cached.
 */
package unnamed;

/**
 * Makes the watchlist add request around the API service.
 */
public class RepositoryModule {
  public AddWatchlistRequest createRepository(ApiService apiService) {
    return new AddWatchlistRequest(apiService);
  }
}
