package dk.meldenia.coopplus.gifts.info;

import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;

/*
 * Constructor-param factory for {@link GiftInfoViewModel}.
 */
public final class GiftInfoPresenterFactory implements h.b.d<GiftInfoViewModel> {
  private final k.a.a<GiftsNavigationViewModel> giftsProvider;

  private final k.a.a<StorePreferences> contextProvider;

  public GiftInfoPresenterFactory(k.a.a<GiftsNavigationViewModel> giftsProvider,
      k.a.a<StorePreferences> contextProvider) {
    this.giftsProvider = giftsProvider;
    this.contextProvider = contextProvider;
  }

  public static GiftInfoPresenterFactory create(k.a.a<GiftsNavigationViewModel> giftsProvider,
      k.a.a<StorePreferences> contextProvider) {
    return new GiftInfoPresenterFactory(giftsProvider, contextProvider);
  }

  public static GiftInfoViewModel newInstance(GiftsNavigationViewModel gifts,
      StorePreferences context) {
    // Order must match the GiftInfoViewModel constructor: navigation view model first, preferences
    // second.
    return new GiftInfoViewModel(gifts, context);
  }

  @Override
  public GiftInfoViewModel get() {
    // There is no null check here; a null provider fails with NullPointerException only when get()
    // runs.
    return newInstance(giftsProvider.get(), contextProvider.get());
  }
}
