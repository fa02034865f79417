/*
 * Builds VoucherUnwrapPresenter instances from six Providers kept since construction. get() asks
 * each Provider for its value and passes the six results to newInstance, which calls the presenter
 * constructor. The public constructor and create are two ways to make the same factory.
 */
package dk.meldenia.coopplus.gifts.unwrap;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;
import javax.inject.Provider;

public final class UnwrapPresenterFactory implements Factory<VoucherUnwrapPresenter> {
  private final Provider<CampaignRepository> giftRepository;

  private final Provider<GiftsNavigationViewModel> giftService;

  private final Provider<DialogPresenter> dialogManager;

  private final Provider<StringResolver> networkMonitor;

  private final Provider<StorePreferences> appConfig;

  private final Provider<TrackingManager> tracker;

  public UnwrapPresenterFactory(Provider<CampaignRepository> giftRepository,
      Provider<GiftsNavigationViewModel> giftService, Provider<DialogPresenter> dialogManager,
      Provider<StringResolver> networkMonitor, Provider<StorePreferences> appConfig,
      Provider<TrackingManager> tracker) {
    // Only Provider references are kept, so nothing is resolved until get() is called.
    this.giftRepository = giftRepository;
    this.giftService = giftService;
    this.dialogManager = dialogManager;
    this.networkMonitor = networkMonitor;
    this.appConfig = appConfig;
    this.tracker = tracker;
  }

  public static UnwrapPresenterFactory create(Provider<CampaignRepository> giftRepository,
      Provider<GiftsNavigationViewModel> giftService, Provider<DialogPresenter> dialogManager,
      Provider<StringResolver> networkMonitor, Provider<StorePreferences> appConfig,
      Provider<TrackingManager> tracker) {
    return new UnwrapPresenterFactory(giftRepository, giftService, dialogManager, networkMonitor, appConfig, tracker);
  }

  public static VoucherUnwrapPresenter newInstance(CampaignRepository giftRepository,
      GiftsNavigationViewModel giftService, DialogPresenter dialogManager,
      StringResolver networkMonitor, StorePreferences appConfig, TrackingManager tracker) {
    // Argument order follows the VoucherUnwrapPresenter constructor. Callers that already hold the
    // instances can build a presenter here without any Provider.
    return new VoucherUnwrapPresenter(giftRepository, giftService, dialogManager, networkMonitor, appConfig, tracker);
  }

  @Override
  public VoucherUnwrapPresenter get() {
    // Each call asks all six Providers again, left to right in argument order. Whether two
    // presenters share a dependency therefore depends only on whether that Provider returns the
    // same object.
    return newInstance(giftRepository.get(), giftService.get(), dialogManager.get(), networkMonitor.get(), appConfig.get(), tracker.get());
  }
}
