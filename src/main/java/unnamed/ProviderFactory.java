package unnamed;

public final class ProviderFactory implements z60<ProvidedInstance> {

    /**
     * Throws through b70.c with the given message when the module returns null.
     */
    public static ProvidedInstance provide(ProvidingModule module, ProviderDependency dependency) {
        ProvidedInstance instance;
        instance = module.provide(dependency);
        b70.c(instance, "Cannot return null from a non-@Nullable @Provides method");

        return instance;
    }
}
