/*
 * Dagger factory that supplies a String from ApiModule.provideString. It calls the module again on
 * each get() and throws on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringProviderFactory implements Provider<String> {
	public final ApiModule delegate;

	public StringProviderFactory(ApiModule delegate) {
		this.delegate = delegate;
	}

	@Override
	public String get() {
		return provideString(this.delegate);
	}

	/**
	 * Static entry point that builds the factory around a module.
	 */
	public static StringProviderFactory create(ApiModule delegate) {
		return new StringProviderFactory(delegate);
	}

	public static String provideString(ApiModule instance) {
		String value = instance.provideString();
		Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
		return value;
	}
}
