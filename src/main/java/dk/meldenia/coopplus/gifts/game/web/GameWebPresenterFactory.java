package dk.meldenia.coopplus.gifts.game.web;

import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;

/*
 * Constructor-param factory for {@link GameWebViewModel}.
 */
public final class GameWebPresenterFactory implements h.b.d<GameWebViewModel> {
  private final k.a.a<GiftsNavigationViewModel> giftsProvider;

  private final k.a.a<TrackingManager> trackerProvider;

  private final k.a.a<StringResolver> sessionProvider;

  /**
   * Keeps the three providers without calling them, so no dependency is resolved until get() runs.
   */
  public GameWebPresenterFactory(k.a.a<GiftsNavigationViewModel> giftsProvider,
      k.a.a<TrackingManager> trackerProvider, k.a.a<StringResolver> sessionProvider) {
    this.giftsProvider = giftsProvider;
    this.trackerProvider = trackerProvider;
    this.sessionProvider = sessionProvider;
  }

  public static GameWebPresenterFactory create(
      k.a.a<GiftsNavigationViewModel> giftsProvider, k.a.a<TrackingManager> trackerProvider,
      k.a.a<StringResolver> sessionProvider) {
    return new GameWebPresenterFactory(giftsProvider, trackerProvider, sessionProvider);
  }

  public static GameWebViewModel newInstance(GiftsNavigationViewModel gifts, TrackingManager tracker,
      StringResolver session) {
    // Arguments are positional and must follow the GameWebViewModel constructor order: gifts,
    // tracker, session.
    return new GameWebViewModel(gifts, tracker, session);
  }

  @Override
  public GameWebViewModel get() {
    // Each call asks every provider afresh and builds a new view model; whether dependencies are
    // shared depends on the providers.
    return newInstance(giftsProvider.get(), trackerProvider.get(), sessionProvider.get());
  }
}
