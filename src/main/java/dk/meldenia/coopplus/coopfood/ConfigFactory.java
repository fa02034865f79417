package dk.meldenia.coopplus.coopfood;

import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver;
import dk.meldenia.coopplus.coopfood.data.config.CfConfigRepository;
import dk.meldenia.coopplus.core.resources.ResourceLookup;

/**
 * This produces a BackgroundResolver through CoopFoodModule.provideConfig. The settings provider
 * supplies a ResourceLookup, and the config service provider supplies a CfConfigRepository.
 */
public final class ConfigFactory implements h.b.d<BackgroundResolver> {
  private final CoopFoodModule appModule;

  private final k.a.a<ResourceLookup> settingsProvider;

  private final k.a.a<CfConfigRepository> configServiceProvider;

  public ConfigFactory(CoopFoodModule appModule, k.a.a<ResourceLookup> settingsProvider,
      k.a.a<CfConfigRepository> configServiceProvider) {
    this.appModule = appModule;
    this.settingsProvider = settingsProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public BackgroundResolver get() {
    // Both providers are resolved on every call, so the module method runs again each time.
    return provideConfig(appModule, settingsProvider.get(), configServiceProvider.get());
  }

  public static ConfigFactory create(CoopFoodModule appModule,
      k.a.a<ResourceLookup> settingsProvider,
      k.a.a<CfConfigRepository> configServiceProvider) {
    return new ConfigFactory(appModule, settingsProvider, configServiceProvider);
  }

  /**
   * Argument order matches the module's provideConfig. The result is passed to h.b.f_2.e before it
   * is returned.
   */
  public static BackgroundResolver provideConfig(CoopFoodModule instance, ResourceLookup settings,
      CfConfigRepository configService) {
    BackgroundResolver config = instance.provideConfig(settings, configService);
    h.b.f_2.e(config);
    return config;
  }
}
