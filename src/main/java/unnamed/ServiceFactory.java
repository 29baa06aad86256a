/*
 * Dagger factory for ApiService. Each get pulls a Retrofit from the provider and passes it to the
 * module's createService, and create is a static shortcut for the constructor.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceFactory implements Factory<ApiService> {
   public final ApiModule module;
   public final Provider<Retrofit> retrofitProvider;

   public ServiceFactory(ApiModule apiModule, Provider<Retrofit> retrofitProvider) {
      this.module = apiModule;
      this.retrofitProvider = retrofitProvider;
   }

   public static ServiceFactory create(ApiModule apiModule, Provider<Retrofit> retrofitProvider) {
      return new ServiceFactory(apiModule, retrofitProvider);
   }

   public static ApiService provideService(ApiModule apiModule, Retrofit retrofit) {
      ApiService service = apiModule.createService(retrofit);
      // If the module returns null, this throws with the given message before anything can inject
      // the null.
      Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
      return service;
   }

   @Override
   public ApiService get() {
      return provideService(this.module, this.retrofitProvider.get());
   }
}
