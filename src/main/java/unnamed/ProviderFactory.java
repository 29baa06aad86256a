package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<ProvidedInstance> {

    /**
     * Throws through Preconditions.checkNotNull with the given message when the module returns null.
     */
    public static ProvidedInstance provide(ProvidingModule module, ProviderDependency dependency) {
        ProvidedInstance instance;
        instance = module.provide(dependency);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");

        return instance;
    }
}
