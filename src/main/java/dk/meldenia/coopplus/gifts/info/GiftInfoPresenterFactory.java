/*
 * Creates GiftInfoViewModel objects for Dagger from a navigation view model and store preferences.
 * get() resolves both providers in that order and hands the results to newInstance, which calls
 * the constructor directly.
 */
package dk.meldenia.coopplus.gifts.info;

import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;

/*
 * Constructor-param factory for {@link GiftInfoViewModel}.
 */
public final class GiftInfoPresenterFactory implements dagger.internal.Factory<GiftInfoViewModel> {
  private final javax.inject.Provider<GiftsNavigationViewModel> giftsProvider;

  private final javax.inject.Provider<StorePreferences> contextProvider;

  public GiftInfoPresenterFactory(javax.inject.Provider<GiftsNavigationViewModel> giftsProvider,
      javax.inject.Provider<StorePreferences> contextProvider) {
    this.giftsProvider = giftsProvider;
    this.contextProvider = contextProvider;
  }

  public static GiftInfoPresenterFactory create(javax.inject.Provider<GiftsNavigationViewModel> giftsProvider,
      javax.inject.Provider<StorePreferences> contextProvider) {
    return new GiftInfoPresenterFactory(giftsProvider, contextProvider);
  }

  /**
   * Can be called without any providers. Parameters follow the GiftInfoViewModel constructor
   * order: navigation view model first, preferences second.
   */
  public static GiftInfoViewModel newInstance(GiftsNavigationViewModel gifts,
      StorePreferences context) {
    return new GiftInfoViewModel(gifts, context);
  }

  @Override
  public GiftInfoViewModel get() {
    return newInstance(giftsProvider.get(), contextProvider.get());
  }
}
