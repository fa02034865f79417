/*
 * Creates the GameViewModel used for the game reservation screen. Its inputs are the campaign
 * repository, the gifts navigation view model, a dialog presenter, remote logging, a navigation
 * action, tracking and background images. get() resolves every dependency immediately except
 * RemoteLog, whose provider is passed on unresolved, so the view model decides when, and how
 * often, to obtain a RemoteLog. GameReservationFragmentMembersInjector then gives the fragment a
 * Provider of GameViewModel backed by this kind of factory.
 */
package dk.meldenia.coopplus.gifts.game;

import javax.inject.Provider;
import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.background.BackgroundImageProvider;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;
import dk.meldenia.coopplus.gifts.navigation.NavigationAction;

@SuppressWarnings("unchecked")
public final class GameReservationFactory implements Factory<GameViewModel> {
  /**
   * Yields the CampaignRepository, the same type that GiftsDataFactory builds.
   */
  private final Provider<CampaignRepository> giftsDataProvider;

  /**
   * Yields a GiftsNavigationViewModel, which the game view model receives as its second argument.
   */
  private final Provider<GiftsNavigationViewModel> presenterProvider;

  private final Provider<DialogPresenter> dialogsProvider;

  /**
   * Kept as a Provider so that it can be forwarded without calling get().
   */
  private final Provider<RemoteLog> remoteLogProvider;

  private final Provider<NavigationAction> navigatorProvider;

  private final Provider<TrackingManager> trackingProvider;

  /**
   * Yields the BackgroundImageProvider, passed last to the view model.
   */
  private final Provider<BackgroundImageProvider> accountProvider;

  public GameReservationFactory(
      Provider<CampaignRepository> giftsDataProvider,
      Provider<GiftsNavigationViewModel> presenterProvider,
      Provider<DialogPresenter> dialogsProvider,
      Provider<RemoteLog> remoteLogProvider,
      Provider<NavigationAction> navigatorProvider,
      Provider<TrackingManager> trackingProvider,
      Provider<BackgroundImageProvider> accountProvider) {
    this.giftsDataProvider = giftsDataProvider;
    this.presenterProvider = presenterProvider;
    this.dialogsProvider = dialogsProvider;
    this.remoteLogProvider = remoteLogProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public GameViewModel get() {
    // remoteLogProvider is passed without get(), so RemoteLog is not created when the view model
    // is built, and a failure in that provider only shows up when the view model uses it.
    return newInstance(
        giftsDataProvider.get(),
        presenterProvider.get(),
        dialogsProvider.get(),
        remoteLogProvider,
        navigatorProvider.get(),
        trackingProvider.get(),
        accountProvider.get());
  }

  /**
   * Stores the providers only; no dependency is resolved until get() is called.
   */
  public static GameReservationFactory create(
      Provider<CampaignRepository> giftsDataProvider,
      Provider<GiftsNavigationViewModel> presenterProvider,
      Provider<DialogPresenter> dialogsProvider,
      Provider<RemoteLog> remoteLogProvider,
      Provider<NavigationAction> navigatorProvider,
      Provider<TrackingManager> trackingProvider,
      Provider<BackgroundImageProvider> accountProvider) {
    return new GameReservationFactory(
        giftsDataProvider,
        presenterProvider,
        dialogsProvider,
        remoteLogProvider,
        navigatorProvider,
        trackingProvider,
        accountProvider);
  }

  /**
   * The fourth parameter is a Provider of RemoteLog rather than a RemoteLog, so direct callers
   * such as tests must wrap their RemoteLog in a Provider.
   */
  public static GameViewModel newInstance(
      CampaignRepository campaignRepository,
      GiftsNavigationViewModel navigationViewModel,
      DialogPresenter dialogPresenter,
      Provider<RemoteLog> remoteLogProvider,
      NavigationAction navigationAction,
      TrackingManager trackingManager,
      BackgroundImageProvider backgroundImageProvider) {
    return new GameViewModel(
        campaignRepository,
        navigationViewModel,
        dialogPresenter,
        remoteLogProvider,
        navigationAction,
        trackingManager,
        backgroundImageProvider);
  }
}
