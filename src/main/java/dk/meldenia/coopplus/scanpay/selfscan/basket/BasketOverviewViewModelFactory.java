/*
 * Builds BasketOverviewViewModel instances from four providers. get() resolves FeatureToggles,
 * DialogPresenter, StringResolver and BasketManager once each and passes them to newInstance,
 * which calls the constructor. create wraps the constructor, and newInstance serves callers that
 * already hold the four objects. Each get() returns a new view model.
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.scanpay.data.BasketManager;

/**
 * Factory implementation for {@link dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel}.
 */
public final class BasketOverviewViewModelFactory implements dagger.internal.Factory<BasketOverviewViewModel> {

  private final javax.inject.Provider<FeatureToggles> features;

  private final javax.inject.Provider<DialogPresenter> dialogs;

  private final javax.inject.Provider<StringResolver> analytics;

  private final javax.inject.Provider<BasketManager> dataStore;

  /**
   * Keeps the four providers without calling them; nothing is resolved until get().
   */
  public BasketOverviewViewModelFactory(javax.inject.Provider<FeatureToggles> features,
      javax.inject.Provider<DialogPresenter> dialogs, javax.inject.Provider<StringResolver> analytics,
      javax.inject.Provider<BasketManager> dataStore) {
    this.features = features;
    this.dialogs = dialogs;
    this.analytics = analytics;
    this.dataStore = dataStore;
  }

  @Override
  public BasketOverviewViewModel get() {
    // Resolves the providers in constructor-argument order. Each call resolves all four again.
    return newInstance(features.get(), dialogs.get(), analytics.get(), dataStore.get());
  }

  public static BasketOverviewViewModelFactory create(javax.inject.Provider<FeatureToggles> features,
      javax.inject.Provider<DialogPresenter> dialogs, javax.inject.Provider<StringResolver> analytics,
      javax.inject.Provider<BasketManager> dataStore) {
    return new BasketOverviewViewModelFactory(features, dialogs, analytics, dataStore);
  }

  /**
   * Must keep the same parameter order as the BasketOverviewViewModel constructor, because get()
   * depends on it.
   */
  public static BasketOverviewViewModel newInstance(FeatureToggles features,
      DialogPresenter dialogs, StringResolver analytics, BasketManager dataStore) {
    return new BasketOverviewViewModel(features, dialogs, analytics, dataStore);
  }
}
