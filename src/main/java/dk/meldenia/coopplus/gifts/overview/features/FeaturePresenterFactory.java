/*
 * Constructs VoucherOverviewViewModel for Dagger from seven dependencies: string resolution,
 * campaign data, gift navigation, tracking, a Condition, dialogs and feature toggles. The
 * constructor and create store one provider per dependency. get() resolves all seven and passes
 * them to newInstance, which forwards them to the view-model constructor in the same order. Each
 * get() call builds a separate view model.
 */
package dk.meldenia.coopplus.gifts.overview.features;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import dk.meldenia.coopplus.gifts.data.Condition;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;

/*
 * Constructor-param factory for {@link VoucherOverviewViewModel}.
 */
public final class FeaturePresenterFactory implements dagger.internal.Factory<VoucherOverviewViewModel> {
  private final javax.inject.Provider<StringResolver> sessionProvider;

  private final javax.inject.Provider<CampaignRepository> giftDataProvider;

  private final javax.inject.Provider<GiftsNavigationViewModel> giftsProvider;

  private final javax.inject.Provider<TrackingManager> trackerProvider;

  private final javax.inject.Provider<Condition> repositoryProvider;

  private final javax.inject.Provider<DialogPresenter> dialogsProvider;

  private final javax.inject.Provider<FeatureToggles> featuresProvider;

  /**
   * All seven provider types differ, so a misordered argument here, in create, in newInstance or
   * in get() fails to compile rather than wiring the wrong dependency.
   */
  public FeaturePresenterFactory(javax.inject.Provider<StringResolver> sessionProvider,
      javax.inject.Provider<CampaignRepository> giftDataProvider, javax.inject.Provider<GiftsNavigationViewModel> giftsProvider,
      javax.inject.Provider<TrackingManager> trackerProvider, javax.inject.Provider<Condition> repositoryProvider,
      javax.inject.Provider<DialogPresenter> dialogsProvider, javax.inject.Provider<FeatureToggles> featuresProvider) {
    this.sessionProvider = sessionProvider;
    this.giftDataProvider = giftDataProvider;
    this.giftsProvider = giftsProvider;
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
    this.dialogsProvider = dialogsProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static FeaturePresenterFactory create(
      javax.inject.Provider<StringResolver> sessionProvider, javax.inject.Provider<CampaignRepository> giftDataProvider,
      javax.inject.Provider<GiftsNavigationViewModel> giftsProvider, javax.inject.Provider<TrackingManager> trackerProvider,
      javax.inject.Provider<Condition> repositoryProvider, javax.inject.Provider<DialogPresenter> dialogsProvider,
      javax.inject.Provider<FeatureToggles> featuresProvider) {
    return new FeaturePresenterFactory(sessionProvider, giftDataProvider, giftsProvider,
        trackerProvider, repositoryProvider, dialogsProvider, featuresProvider);
  }

  /**
   * Builds the view model from already resolved values without touching any provider. The argument
   * order must match the VoucherOverviewViewModel constructor.
   */
  public static VoucherOverviewViewModel newInstance(StringResolver session,
      CampaignRepository giftData, GiftsNavigationViewModel gifts, TrackingManager tracker,
      Condition repository, DialogPresenter dialogs, FeatureToggles features) {
    return new VoucherOverviewViewModel(session, giftData, gifts, tracker, repository, dialogs,
        features);
  }

  /**
   * Resolves providers left to right, string resolver first and feature toggles last. If any get()
   * throws, no view model is created and the later providers are not called.
   */
  @Override
  public VoucherOverviewViewModel get() {
    return newInstance(sessionProvider.get(), giftDataProvider.get(), giftsProvider.get(), trackerProvider.get(), repositoryProvider.get(), dialogsProvider.get(), featuresProvider.get());
  }
}
