/*
 * Builds GameWebViewModel instances for Dagger. The three providers are held from construction,
 * and each get() pulls one value from every provider and passes them through newInstance to the
 * view-model constructor.
 */
package dk.meldenia.coopplus.gifts.game.web;

import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;

/*
 * Constructor-param factory for {@link GameWebViewModel}.
 */
public final class GameWebPresenterFactory implements dagger.internal.Factory<GameWebViewModel> {
  private final javax.inject.Provider<GiftsNavigationViewModel> giftsProvider;

  private final javax.inject.Provider<TrackingManager> trackerProvider;

  private final javax.inject.Provider<StringResolver> sessionProvider;

  public GameWebPresenterFactory(javax.inject.Provider<GiftsNavigationViewModel> giftsProvider,
      javax.inject.Provider<TrackingManager> trackerProvider, javax.inject.Provider<StringResolver> sessionProvider) {
    this.giftsProvider = giftsProvider;
    this.trackerProvider = trackerProvider;
    this.sessionProvider = sessionProvider;
  }

  public static GameWebPresenterFactory create(
      javax.inject.Provider<GiftsNavigationViewModel> giftsProvider, javax.inject.Provider<TrackingManager> trackerProvider,
      javax.inject.Provider<StringResolver> sessionProvider) {
    return new GameWebPresenterFactory(giftsProvider, trackerProvider, sessionProvider);
  }

  /**
   * Static path that skips the providers. The argument order must match the GameWebViewModel
   * constructor, so reordering parameters there means changing this call too.
   */
  public static GameWebViewModel newInstance(GiftsNavigationViewModel gifts, TrackingManager tracker,
      StringResolver session) {
    return new GameWebViewModel(gifts, tracker, session);
  }

  /**
   * Provider calls run left to right, so the navigation view model is resolved before the tracker
   * and the string resolver.
   */
  @Override
  public GameWebViewModel get() {
    return newInstance(giftsProvider.get(), trackerProvider.get(), sessionProvider.get());
  }
}
