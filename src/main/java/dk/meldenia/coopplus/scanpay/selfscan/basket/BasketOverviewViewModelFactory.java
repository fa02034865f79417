package dk.meldenia.coopplus.scanpay.selfscan.basket;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.scanpay.data.BasketManager;

/**
 * Factory implementation for {@link dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel}.
 */
public final class BasketOverviewViewModelFactory implements h.b.d<BasketOverviewViewModel> {

  private final k.a.a<FeatureToggles> features;

  private final k.a.a<DialogPresenter> dialogs;

  private final k.a.a<StringResolver> analytics;

  private final k.a.a<BasketManager> dataStore;

  /**
   * Holds the four references without calling get() on any of them.
   */
  public BasketOverviewViewModelFactory(k.a.a<FeatureToggles> features,
      k.a.a<DialogPresenter> dialogs, k.a.a<StringResolver> analytics,
      k.a.a<BasketManager> dataStore) {
    this.features = features;
    this.dialogs = dialogs;
    this.analytics = analytics;
    this.dataStore = dataStore;
  }

  @Override
  public BasketOverviewViewModel get() {
    // Resolves all four on each call, so every call yields a new BasketOverviewViewModel.
    return newInstance(features.get(), dialogs.get(), analytics.get(), dataStore.get());
  }

  public static BasketOverviewViewModelFactory create(k.a.a<FeatureToggles> features,
      k.a.a<DialogPresenter> dialogs, k.a.a<StringResolver> analytics,
      k.a.a<BasketManager> dataStore) {
    return new BasketOverviewViewModelFactory(features, dialogs, analytics, dataStore);
  }

  /**
   * Direct construction from already resolved dependencies, in the constructor's parameter order.
   */
  public static BasketOverviewViewModel newInstance(FeatureToggles features,
      DialogPresenter dialogs, StringResolver analytics, BasketManager dataStore) {
    return new BasketOverviewViewModel(features, dialogs, analytics, dataStore);
  }
}
