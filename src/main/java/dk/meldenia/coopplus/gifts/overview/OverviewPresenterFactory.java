package dk.meldenia.coopplus.gifts.overview;

import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;

/*
 * Constructor-param factory for {@link GiftsOverviewViewModel}.
 */
public final class OverviewPresenterFactory implements h.b.d<GiftsOverviewViewModel> {
  private final k.a.a<GiftsNavigationViewModel> giftsProvider;

  public OverviewPresenterFactory(k.a.a<GiftsNavigationViewModel> giftsProvider) {
    this.giftsProvider = giftsProvider;
  }

  /**
   * Equivalent to the constructor, so callers can build the factory without using new.
   */
  public static OverviewPresenterFactory create(
      k.a.a<GiftsNavigationViewModel> giftsProvider) {
    return new OverviewPresenterFactory(giftsProvider);
  }

  public static GiftsOverviewViewModel newInstance(GiftsNavigationViewModel gifts) {
    return new GiftsOverviewViewModel(gifts);
  }

  @Override
  public GiftsOverviewViewModel get() {
    // Creates a new GiftsOverviewViewModel on every call; whether the navigation view model is
    // shared depends on giftsProvider.
    return newInstance(giftsProvider.get());
  }
}
