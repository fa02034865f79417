/*
 * Produces GiftsOverviewViewModel for Dagger from a single navigation-view-model provider. get()
 * resolves that provider once per call and passes the value to newInstance, which invokes the
 * constructor.
 */
package dk.meldenia.coopplus.gifts.overview;

import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;

/*
 * Constructor-param factory for {@link GiftsOverviewViewModel}.
 */
public final class OverviewPresenterFactory implements dagger.internal.Factory<GiftsOverviewViewModel> {
  private final javax.inject.Provider<GiftsNavigationViewModel> giftsProvider;

  public OverviewPresenterFactory(javax.inject.Provider<GiftsNavigationViewModel> giftsProvider) {
    this.giftsProvider = giftsProvider;
  }

  public static OverviewPresenterFactory create(
      javax.inject.Provider<GiftsNavigationViewModel> giftsProvider) {
    return new OverviewPresenterFactory(giftsProvider);
  }

  /**
   * Direct construction path that needs no provider, so callers can supply the navigation view
   * model themselves.
   */
  public static GiftsOverviewViewModel newInstance(GiftsNavigationViewModel gifts) {
    return new GiftsOverviewViewModel(gifts);
  }

  @Override
  public GiftsOverviewViewModel get() {
    return newInstance(giftsProvider.get());
  }
}
