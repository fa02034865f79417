/*
 * Binds FeatureToggles to a DefaultFeatureManager. get() pulls the manager from its provider, and
 * provideFeatureToggles hands it to the module's bindFeatureManager before returning that same
 * object as the toggles.
 */
package dk.meldenia.coopplus.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.featureimpl.DefaultFeatureManager;
import javax.inject.Provider;

public final class FeatureTogglesFactory implements Factory<FeatureToggles> {
  private final AppModuleImpl module;

  /**
   * Resolved on every get(). The returned FeatureToggles is exactly the instance this provider
   * yields, so it shares that instance's scope.
   */
  private final Provider<DefaultFeatureManager> remoteConfigProvider;

  public FeatureTogglesFactory(AppModuleImpl module,
      Provider<DefaultFeatureManager> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FeatureToggles get() {
    return provideFeatureToggles(module, remoteConfigProvider.get());
  }

  public static FeatureTogglesFactory create(AppModuleImpl module,
      Provider<DefaultFeatureManager> remoteConfigProvider) {
    return new FeatureTogglesFactory(module, remoteConfigProvider);
  }

  public static FeatureToggles provideFeatureToggles(AppModuleImpl instance,
      DefaultFeatureManager remoteConfig) {
    // The binding hands back the given instance itself.
    instance.bindFeatureManager(remoteConfig);
    // bindFeatureManager runs first on every call, even with a null manager, before this check
    // throws.
    return Preconditions.checkNotNullFromProvides(remoteConfig);
  }
}
