/*
 * The methods form a chain. getInstance's client and provideString's base address feed
 * provideRetrofit, whose Retrofit builds the ApiService in createService. CatalogApi and
 * UpdateChecker come from their own singletons instead.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The network side of the app's object graph, as its generated factories call it: the OkHttp
 * client with HeaderInterceptor, the base URL setting, Retrofit and the services.
 */
public class ApiModule {

  public OkHttpClient getInstance() {
    return new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build();
  }

  public String provideString() {
    return BaseApiClient.getBaseUrl();
  }

  public Retrofit provideRetrofit(OkHttpClient client, String baseUrl) {
    // Retrofit rejects a base URL without a trailing slash; getBaseUrl always supplies one.
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build();
  }

  public ApiService createService(Retrofit retrofit) {
    return retrofit.create(ApiService.class);
  }

  public CatalogApi provideService() {
    return CatalogApi.getInstance();
  }

  public UpdateChecker provideUpdateChecker() {
    return UpdateChecker.getInstance();
  }
}
