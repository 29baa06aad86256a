package unnamed;

public final class ProvidesFactory implements ProviderFactory<ProvidedInstance> {

  public final ApiModule module;

  public ProvidesFactory(ApiModule module) {
    this.module = module;
  }

  public static ProvidesFactory create(ApiModule module) {
    return new ProvidesFactory(module);
  }

  /**
   * A null from module.getInstance() is rejected here and never returned.
   */
  public static ProvidedInstance provideInstance(ApiModule module) {
    ProvidedInstance instance = module.getInstance();
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  @Override
  public ProvidedInstance get() {
    return provideInstance(module);
  }
}
