/*
 * Dagger provider that builds a new HrefRequest on each get() call by passing an ApiService,
 * fetched from its provider at that moment, to the module.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HrefRequestProvider implements Provider<HrefRequest> {
	private final ApiServiceModule module;

	private final Provider<ApiService> apiServiceProvider;

	public HrefRequestProvider(ApiServiceModule module, Provider<ApiService> apiServiceProvider) {
		this.module = module;

		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public HrefRequest get() {
		return provideHrefRequest(this.module, this.apiServiceProvider.get());
	}

	public static HrefRequest provideHrefRequest(ApiServiceModule instance, ApiService apiService) {
		HrefRequest request = instance.provideHrefRequest(apiService);
		// A null from the module throws here instead of being injected.
		Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
		return request;
	}
}
