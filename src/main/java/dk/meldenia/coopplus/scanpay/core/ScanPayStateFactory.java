/*
 * Supplies ScanPaySessionStore instances. get() resolves the ScanPayPreferences, RemoteLogger and
 * FeatureToggles providers in that order and passes the three objects to newInstance, which calls
 * the constructor. Nothing is kept between calls, so each get() queries every provider again and
 * builds a new store.
 */
package dk.meldenia.coopplus.scanpay.core;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import javax.inject.Provider;

public final class ScanPayStateFactory implements Factory<ScanPaySessionStore> {
  /**
   * Supplies the ScanPayPreferences the store is constructed with, the same type ContextFactory
   * produces from a Context.
   */
  private final Provider<ScanPayPreferences> stateProvider;

  private final Provider<RemoteLogger> loggerProvider;

  private final Provider<FeatureToggles> featuresProvider;

  public ScanPayStateFactory(
      Provider<ScanPayPreferences> stateProvider,
      Provider<RemoteLogger> loggerProvider,
      Provider<FeatureToggles> featuresProvider) {
    this.stateProvider = stateProvider;
    this.loggerProvider = loggerProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public ScanPaySessionStore get() {
    return newInstance(stateProvider.get(), loggerProvider.get(), featuresProvider.get());
  }

  public static ScanPayStateFactory create(
      Provider<ScanPayPreferences> stateProvider,
      Provider<RemoteLogger> loggerProvider,
      Provider<FeatureToggles> featuresProvider) {
    return new ScanPayStateFactory(stateProvider, loggerProvider, featuresProvider);
  }

  public static ScanPaySessionStore newInstance(
      ScanPayPreferences state, RemoteLogger logger, FeatureToggles features) {
    return new ScanPaySessionStore(state, logger, features);
  }
}
