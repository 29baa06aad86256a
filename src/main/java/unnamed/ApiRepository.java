/*
 * Holds the ApiService it is built with in a public final field and adds nothing else.
 */
package unnamed;

/**
 * The API service, as ProvidingModule hands it on to what reads through it.
 */
public final class ApiRepository {
  public final ApiService apiService;

  public ApiRepository(ApiService apiService) {
    this.apiService = apiService;
  }
}
