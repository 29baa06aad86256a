/*
 * Dagger factory that asks the given ApiModule for an OkHttpClient through getInstance on every
 * get call. A null client makes Preconditions.checkNotNull throw with the shown message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ProvidesFactory implements Factory<OkHttpClient> {

  public final ApiModule module;

  public ProvidesFactory(ApiModule module) {
    this.module = module;
  }

  public static ProvidesFactory create(ApiModule module) {
    return new ProvidesFactory(module);
  }

  public static OkHttpClient provideInstance(ApiModule module) {
    OkHttpClient instance = module.getInstance();
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }
}
