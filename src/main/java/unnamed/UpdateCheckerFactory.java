/*
 * Provider that builds an UpdateChecker on each get() by calling provideUpdateChecker on the
 * stored ApiModule.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateCheckerFactory implements Provider<UpdateChecker> {
    public final ApiModule provider;

    public UpdateCheckerFactory(ApiModule provider) {
        this.provider = provider;
    }

    public static UpdateCheckerFactory create(ApiModule provider) {
        return new UpdateCheckerFactory(provider);
    }

    public static UpdateChecker provideUpdateChecker(ApiModule instance) {
        // Dagger's checkNotNull throws a NullPointerException with this message when the module
        // returns null, so callers never receive null.
        return Preconditions.checkNotNull(instance.provideUpdateChecker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UpdateChecker get() {
        return provideUpdateChecker(provider);
    }
}
