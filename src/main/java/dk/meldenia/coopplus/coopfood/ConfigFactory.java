/*
 * Obtains a BackgroundResolver by handing a ResourceLookup and a CfConfigRepository to
 * CoopFoodModule.provideBackgroundResolver. The module instance is held directly, while the two
 * dependencies are providers resolved on each get(). provideConfig is the static core that get()
 * calls and that outside callers can also use.
 */
package dk.meldenia.coopplus.coopfood;

import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver;
import dk.meldenia.coopplus.coopfood.data.config.CfConfigRepository;
import dk.meldenia.coopplus.core.resources.ResourceLookup;

public final class ConfigFactory implements dagger.internal.Factory<BackgroundResolver> {
  private final CoopFoodModule appModule;

  private final javax.inject.Provider<ResourceLookup> settingsProvider;

  private final javax.inject.Provider<CfConfigRepository> configServiceProvider;

  public ConfigFactory(CoopFoodModule appModule, javax.inject.Provider<ResourceLookup> settingsProvider,
      javax.inject.Provider<CfConfigRepository> configServiceProvider) {
    this.appModule = appModule;
    this.settingsProvider = settingsProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public BackgroundResolver get() {
    // Both providers are queried before the module method runs, so a failure in either stops
    // creation before the module is touched.
    return provideConfig(appModule, settingsProvider.get(), configServiceProvider.get());
  }

  public static ConfigFactory create(CoopFoodModule appModule,
      javax.inject.Provider<ResourceLookup> settingsProvider,
      javax.inject.Provider<CfConfigRepository> configServiceProvider) {
    return new ConfigFactory(appModule, settingsProvider, configServiceProvider);
  }

  /**
   * Argument order matches the module's provideConfig. The result is passed to Preconditions.checkNotNullFromProvides before it
   * is returned.
   */
  public static BackgroundResolver provideConfig(CoopFoodModule instance, ResourceLookup settings,
      CfConfigRepository configService) {
    BackgroundResolver config = instance.provideBackgroundResolver(settings, configService);
    // A null from the module makes this throw a NullPointerException instead of passing null on to
    // the graph.
    dagger.internal.Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
