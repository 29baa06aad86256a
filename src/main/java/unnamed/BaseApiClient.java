/*
 * Builds every server address from one root: the property value, given a trailing slash, followed
 * by the server's path.
 */
package unnamed;

import retrofit2.Retrofit;

/**
 * Base of the API clients: the shared Retrofit, the body content type and the server addresses.
 * The server's address is the setting eperpus.baseUrl (a system property), by default the stub
 * server on this machine.
 */
public class BaseApiClient {
  public enum ApiServerType { scoopcor }

  public Retrofit retrofit = RetrofitBuilder.getRetrofit();
  public String contentType = "application/json";

  /** The server root, ending in a slash. */
  public static String getBaseUrl() {
    String url = System.getProperty("eperpus.baseUrl", "http://127.0.0.1:8089/");
    // A value set without a final slash gets one, so appending the server path never runs two
    // segments together.
    return url.endsWith("/") ? url : url + "/";
  }

  /** The full address of a server's API, e.g. http://127.0.0.1:8089/scoopcor/api/v1. */
  public static String getBaseUrl(ApiServerType type) {
    return getBaseUrl() + getServerPath(type);
  }

  /** The API's path below the server root. */
  public static String getServerPath(ApiServerType type) {
    // The enum constant's name is the path segment, so renaming scoopcor changes every request
    // address.
    return type.name() + "/api/v1";
  }
}
