/*
 * Builds a Co2WebViewModel from four dependencies, each held as a provider and resolved only when
 * get() runs. create wraps the providers in a factory. get() pulls one instance from each provider
 * and hands them to newInstance, which calls the view model constructor.
 */
package dk.meldenia.coopplus.co2.web;

import dk.meldenia.coopplus.co2.data.Co2WebService;
import dk.meldenia.coopplus.co2.di.Co2Navigator;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.features.FeatureToggles;

public final class CO2WebPresenterFactory implements dagger.internal.Factory<Co2WebViewModel> {
  private final javax.inject.Provider<AuthenticationManager> authManagerProvider;

  private final javax.inject.Provider<Co2WebService> serviceProvider;

  private final javax.inject.Provider<Co2Navigator> storeProvider;

  private final javax.inject.Provider<FeatureToggles> featureProvider;

  public CO2WebPresenterFactory(javax.inject.Provider<AuthenticationManager> authManagerProvider,
      javax.inject.Provider<Co2WebService> serviceProvider, javax.inject.Provider<Co2Navigator> storeProvider,
      javax.inject.Provider<FeatureToggles> featureProvider) {
    this.authManagerProvider = authManagerProvider;
    this.serviceProvider = serviceProvider;
    this.storeProvider = storeProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public Co2WebViewModel get() {
    // Each call asks every provider again, so whether the returned objects are shared depends on
    // the providers. The argument order must match the constructor call in newInstance.
    return newInstance(authManagerProvider.get(), serviceProvider.get(), storeProvider.get(), featureProvider.get());
  }

  public static CO2WebPresenterFactory create(
      javax.inject.Provider<AuthenticationManager> authManagerProvider,
      javax.inject.Provider<Co2WebService> serviceProvider, javax.inject.Provider<Co2Navigator> storeProvider,
      javax.inject.Provider<FeatureToggles> featureProvider) {
    return new CO2WebPresenterFactory(authManagerProvider, serviceProvider, storeProvider, featureProvider);
  }

  /**
   * Static, so a caller holding ready instances can build the view model without any providers.
   */
  public static Co2WebViewModel newInstance(AuthenticationManager authManager, Co2WebService service, Co2Navigator store, FeatureToggles featureToggles) {
    return new Co2WebViewModel(authManager, service, store, featureToggles);
  }
}
