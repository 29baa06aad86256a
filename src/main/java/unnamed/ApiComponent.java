/*
 * Builds a new WatchlistController on each call, around whichever ApiService it is given.
 */
package unnamed;

/**
 * Makes the watchlist controller around the API service.
 */
public class ApiComponent {
  public WatchlistController createWatchlistController(ApiService apiService) {
    return new WatchlistController(apiService);
  }
}
