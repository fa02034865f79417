/*
 * Dagger factory that builds CampaignListViewModel, even though the class is named
 * InspirationsViewModelFactory. The constructor or create stores six providers. get() resolves
 * each provider and forwards the instances to newInstance, which calls the CampaignListViewModel
 * constructor. Unlike the inspiration-products factory, this one takes no ShopTracking,
 * StockRepository or resource helpers.
 */
package dk.meldenia.coopplus.coopfood.products.inspiration;

import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver;
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InspirationsViewModelFactory implements Factory<CampaignListViewModel> {
  private final Provider<DialogPresenter> dialogManager;

  private final Provider<FeatureNavigator> navigator;

  private final Provider<ProductSearchRepository> searchRepository;

  private final Provider<BasketManager> basketRepository;

  private final Provider<StringResolver> analytics;

  private final Provider<BackgroundResolver> appConfig;

  public InspirationsViewModelFactory(Provider<DialogPresenter> dialogManager,
      Provider<FeatureNavigator> navigator, Provider<ProductSearchRepository> searchRepository,
      Provider<BasketManager> basketRepository, Provider<StringResolver> analytics,
      Provider<BackgroundResolver> appConfig) {
    this.dialogManager = dialogManager;
    this.navigator = navigator;
    this.searchRepository = searchRepository;
    this.basketRepository = basketRepository;
    this.analytics = analytics;
    this.appConfig = appConfig;
  }

  @Override
  public CampaignListViewModel get() {
    // Each call resolves the six providers in constructor order and returns a new
    // CampaignListViewModel. All six types are different, so the compiler catches swapped
    // arguments.
    return newInstance(dialogManager.get(), navigator.get(), searchRepository.get(), basketRepository.get(), analytics.get(), appConfig.get());
  }

  public static InspirationsViewModelFactory create(Provider<DialogPresenter> dialogManager,
      Provider<FeatureNavigator> navigator, Provider<ProductSearchRepository> searchRepository,
      Provider<BasketManager> basketRepository, Provider<StringResolver> analytics,
      Provider<BackgroundResolver> appConfig) {
    // Only stores the providers. No dependency is created until get() runs.
    return new InspirationsViewModelFactory(dialogManager, navigator, searchRepository, basketRepository, analytics, appConfig);
  }

  public static CampaignListViewModel newInstance(DialogPresenter dialogManager,
      FeatureNavigator navigator, ProductSearchRepository searchRepository,
      BasketManager basketRepository, StringResolver analytics, BackgroundResolver appConfig) {
    // Direct construction from instances that are already resolved; get() above routes through
    // here.
    return new CampaignListViewModel(dialogManager, navigator, searchRepository, basketRepository, analytics, appConfig);
  }
}
