/*
 * Builds GiftUnwrapViewModel instances from six Providers captured at construction, including a
 * ShoppingListOfferAdapter as the third dependency. get() resolves each Provider and hands the
 * results to newInstance, which calls the view model constructor; create is a static path to the
 * same factory.
 */
package dk.meldenia.coopplus.gifts.unwrap;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter;
import javax.inject.Provider;

public final class UnwrapViewModelFactory implements Factory<GiftUnwrapViewModel> {
  private final Provider<CampaignRepository> giftRepository;

  private final Provider<GiftsNavigationViewModel> giftService;

  private final Provider<ShoppingListOfferAdapter> offersRepository;

  private final Provider<DialogPresenter> dialogManager;

  private final Provider<StorePreferences> appConfig;

  private final Provider<TrackingManager> tracker;

  public UnwrapViewModelFactory(Provider<CampaignRepository> giftRepository,
      Provider<GiftsNavigationViewModel> giftService,
      Provider<ShoppingListOfferAdapter> offersRepository,
      Provider<DialogPresenter> dialogManager, Provider<StorePreferences> appConfig,
      Provider<TrackingManager> tracker) {
    // Only references are stored; no Provider is asked for a value until get().
    this.giftRepository = giftRepository;
    this.giftService = giftService;
    this.offersRepository = offersRepository;
    this.dialogManager = dialogManager;
    this.appConfig = appConfig;
    this.tracker = tracker;
  }

  public static UnwrapViewModelFactory create(Provider<CampaignRepository> giftRepository,
      Provider<GiftsNavigationViewModel> giftService,
      Provider<ShoppingListOfferAdapter> offersRepository,
      Provider<DialogPresenter> dialogManager, Provider<StorePreferences> appConfig,
      Provider<TrackingManager> tracker) {
    return new UnwrapViewModelFactory(giftRepository, giftService, offersRepository, dialogManager, appConfig, tracker);
  }

  public static GiftUnwrapViewModel newInstance(CampaignRepository giftRepository,
      GiftsNavigationViewModel giftService, ShoppingListOfferAdapter offersRepository,
      DialogPresenter dialogManager, StorePreferences appConfig, TrackingManager tracker) {
    // Arguments follow the GiftUnwrapViewModel constructor order, with the offers adapter third.
    // Callers holding ready instances can build a view model here without any Provider.
    return new GiftUnwrapViewModel(giftRepository, giftService, offersRepository, dialogManager, appConfig, tracker);
  }

  @Override
  public GiftUnwrapViewModel get() {
    // Every call resolves all six Providers left to right and returns a new view model. Two view
    // models share a dependency only if its Provider returns the same object each time.
    return newInstance(giftRepository.get(), giftService.get(), offersRepository.get(), dialogManager.get(), appConfig.get(), tracker.get());
  }
}
