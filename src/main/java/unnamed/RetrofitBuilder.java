/*
 * A lazily built Retrofit singleton guarded by synchronized; create makes a service interface from
 * it.
 */
package unnamed;

import retrofit2.Retrofit;

/**
 * The app's one Retrofit, made by ApiModule on first use: its OkHttp client with
 * HeaderInterceptor, at the base URL setting.
 */
public final class RetrofitBuilder {
  private static Retrofit retrofit;

  public static synchronized Retrofit getRetrofit() {
    if (retrofit == null) {
      ApiModule module = new ApiModule();
      // Built on the first call only; every later call returns the same instance.
      retrofit = module.provideRetrofit(module.getInstance(), module.provideString());
    }
    return retrofit;
  }

  public static <T> T create(Class<T> service) {
    return getRetrofit().create(service);
  }
}
