/*
 * Builds a Retrofit on each get by fetching a client and a base URL from the two providers and
 * passing them to ApiModule.provideRetrofit. Nothing is cached here, so every get asks the module
 * again.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitProvider_Factory implements Provider<Retrofit> {

    public final ApiModule module;

    public final Provider<OkHttpClient> clientProvider;

    public final Provider<String> baseUrlProvider;

    public RetrofitProvider_Factory(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        // The client provider is read first and the base URL provider second, on every call.
        return provideRetrofit(module, clientProvider.get(), baseUrlProvider.get());
    }

    public static RetrofitProvider_Factory create(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
        return new RetrofitProvider_Factory(module, clientProvider, baseUrlProvider);
    }

    public static Retrofit provideRetrofit(ApiModule module, OkHttpClient client, String baseUrl) {
        Retrofit retrofit = module.provideRetrofit(client, baseUrl);
        // The module's result must not be null, as the message passed to Preconditions.checkNotNull
        // states.
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }
}
