/*
 * Builds a Repository from the module and API service. If the module's provide returns null, it
 * throws NullPointerException with the given message.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryProvider implements Provider<Repository> {
    public static Repository provideRepository(RepositoryModule instance, ApiService emsService) {
        return Preconditions.checkNotNull(instance.provide(emsService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
