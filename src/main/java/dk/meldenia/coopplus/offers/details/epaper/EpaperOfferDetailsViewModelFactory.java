/*
 * Builds EpaperOfferViewModel instances from eight dependencies, each held behind its own
 * Provider. The constructor or create() captures the providers, get() resolves all eight and hands
 * them to newInstance, and newInstance calls the view model constructor with the same order. Each
 * get() returns a new view model, because this factory keeps no instance between calls.
 */
package dk.meldenia.coopplus.offers.details.epaper;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.dialogs.HintManager;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter;
import dk.meldenia.coopplus.offers.domain.OffersRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Field names do not always match the held types: offersRepository holds the
 * ShoppingListOfferAdapter provider and offerPreferencesProvider holds the OffersTracker one, so
 * line up arguments by type.
 */
public final class EpaperOfferDetailsViewModelFactory implements Factory<EpaperOfferViewModel> {
  private final Provider<ShoppingListOfferAdapter> offersRepository;

  private final Provider<TrackingManager> trackingProvider;

  private final Provider<DialogPresenter> dialogManagerProvider;

  private final Provider<HintManager> hintManagerProvider;

  private final Provider<OffersRouter> offerRouterProvider;

  private final Provider<OffersRepository> offerDomainProvider;

  private final Provider<OffersTracker> offerPreferencesProvider;

  private final Provider<UserSession> userAuthProvider;

  /**
   * Only captures the providers; nothing is resolved until get() runs.
   */
  public EpaperOfferDetailsViewModelFactory(
      Provider<ShoppingListOfferAdapter> offersRepository, Provider<TrackingManager> trackingProvider,
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<HintManager> hintManagerProvider, Provider<OffersRouter> offerRouterProvider,
      Provider<OffersRepository> offerDomainProvider,
      Provider<OffersTracker> offerPreferencesProvider,
      Provider<UserSession> userAuthProvider) {
    this.offersRepository = offersRepository;
    this.trackingProvider = trackingProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.hintManagerProvider = hintManagerProvider;
    this.offerRouterProvider = offerRouterProvider;
    this.offerDomainProvider = offerDomainProvider;
    this.offerPreferencesProvider = offerPreferencesProvider;
    this.userAuthProvider = userAuthProvider;
  }

  /**
   * Every provider's get() is called once per call, from the ShoppingListOfferAdapter through to
   * the UserSession, so the view model sees whatever each provider returns at that moment.
   */
  @Override
  public EpaperOfferViewModel get() {
    return newInstance(offersRepository.get(), trackingProvider.get(), dialogManagerProvider.get(), hintManagerProvider.get(), offerRouterProvider.get(), offerDomainProvider.get(), offerPreferencesProvider.get(), userAuthProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry for wiring code.
   */
  public static EpaperOfferDetailsViewModelFactory create(
      Provider<ShoppingListOfferAdapter> offersRepository, Provider<TrackingManager> trackingProvider,
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<HintManager> hintManagerProvider, Provider<OffersRouter> offerRouterProvider,
      Provider<OffersRepository> offerDomainProvider,
      Provider<OffersTracker> offerPreferencesProvider,
      Provider<UserSession> userAuthProvider) {
    return new EpaperOfferDetailsViewModelFactory(offersRepository, trackingProvider, dialogManagerProvider, hintManagerProvider, offerRouterProvider, offerDomainProvider, offerPreferencesProvider, userAuthProvider);
  }

  /**
   * Accepts finished values, letting code such as tests build an EpaperOfferViewModel without
   * providers. The argument order must match the view model's constructor.
   */
  public static EpaperOfferViewModel newInstance(ShoppingListOfferAdapter offersRepository,
      TrackingManager trackingProvider, DialogPresenter dialogManagerProvider,
      HintManager hintManagerProvider, OffersRouter offerRouterProvider,
      OffersRepository offerDomainProvider, OffersTracker offerPreferencesProvider,
      UserSession userAuthProvider) {
    // Values are forwarded unchanged, with no null checks.
    return new EpaperOfferViewModel(offersRepository, trackingProvider, dialogManagerProvider, hintManagerProvider, offerRouterProvider, offerDomainProvider, offerPreferencesProvider, userAuthProvider);
  }
}
