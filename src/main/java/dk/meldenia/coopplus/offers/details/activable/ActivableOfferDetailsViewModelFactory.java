/*
 * Assembles an ActivableOfferPresenter from sixteen dependencies, each reached through its own
 * Provider. The constructor or create() stores the providers, and get() resolves all sixteen in a
 * fixed order and forwards the values to newInstance. newInstance then passes them unchanged to
 * the presenter constructor. No state is kept between calls beyond the stored providers, so each
 * get() yields a new presenter.
 */
package dk.meldenia.coopplus.offers.details.activable;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.offers.domain.usecases.IntroDialogController;
import dk.meldenia.coopplus.offers.domain.usecases.OfferActivator;
import dk.meldenia.coopplus.offers.domain.usecases.OfferDetailLoader;
import dk.meldenia.coopplus.offers.domain.usecases.OfferDetailsUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.OfferItemMatcher;
import dk.meldenia.coopplus.offers.domain.usecases.OffersCount;
import dk.meldenia.coopplus.offers.domain.usecases.PersonalOffersRefresh;
import dk.meldenia.coopplus.offers.domain.usecases.RefreshOffersUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.StoreOffersZipper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Several field names do not follow the type they hold; offerLoadUseCase, for example, holds
 * Provider<OfferActivator>. When adding or reordering a dependency, match fields, parameters and
 * arguments by their Provider type, not by name.
 */
public final class ActivableOfferDetailsViewModelFactory implements Factory<ActivableOfferPresenter> {
  /**
   * This is position one in every parameter list, and the sixteen positions in the constructor,
   * create(), get() and both newInstance call sites must all line up.
   */
  private final Provider<OffersRepository> offersRepository;

  private final Provider<UserSession> userAuthProvider;

  private final Provider<StringResolver> userDataRepository;

  private final Provider<OffersRouter> offerTrackingProvider;

  private final Provider<ShoppingListOfferAdapter> offerCacheProvider;

  private final Provider<DialogPresenter> dialogManager;

  private final Provider<StoreOffersZipper> getOfferUseCase;

  private final Provider<OfferDetailsUseCase> activateOfferUseCase;

  private final Provider<PersonalOffersRefresh> offerStatusUseCase;

  private final Provider<OfferItemMatcher> claimOfferUseCase;

  private final Provider<OfferDetailLoader> offerDetailsUseCase;

  private final Provider<RefreshOffersUseCase> offerPriceUseCase;

  private final Provider<OfferActivator> offerLoadUseCase;

  private final Provider<OffersCount> offerRefreshUseCase;

  private final Provider<IntroDialogController> offerSaveUseCase;

  /**
   * offerRouterProvider holds the OffersTracker supplier and is the last argument everywhere, so a
   * dependency appended after it must be added to every parameter list and call in this file.
   */
  private final Provider<OffersTracker> offerRouterProvider;

  /**
   * The constructor only stores the providers and runs no get(), so dependencies that are not yet
   * constructible do not block building the factory.
   */
  public ActivableOfferDetailsViewModelFactory(Provider<OffersRepository> offersRepository,
      Provider<UserSession> userAuthProvider, Provider<StringResolver> userDataRepository,
      Provider<OffersRouter> offerTrackingProvider,
      Provider<ShoppingListOfferAdapter> offerCacheProvider,
      Provider<DialogPresenter> dialogManager, Provider<StoreOffersZipper> getOfferUseCase,
      Provider<OfferDetailsUseCase> activateOfferUseCase,
      Provider<PersonalOffersRefresh> offerStatusUseCase,
      Provider<OfferItemMatcher> claimOfferUseCase,
      Provider<OfferDetailLoader> offerDetailsUseCase,
      Provider<RefreshOffersUseCase> offerPriceUseCase,
      Provider<OfferActivator> offerLoadUseCase,
      Provider<OffersCount> offerRefreshUseCase,
      Provider<IntroDialogController> offerSaveUseCase,
      Provider<OffersTracker> offerRouterProvider) {
    this.offersRepository = offersRepository;
    this.userAuthProvider = userAuthProvider;
    this.userDataRepository = userDataRepository;
    this.offerTrackingProvider = offerTrackingProvider;
    this.offerCacheProvider = offerCacheProvider;
    this.dialogManager = dialogManager;
    this.getOfferUseCase = getOfferUseCase;
    this.activateOfferUseCase = activateOfferUseCase;
    this.offerStatusUseCase = offerStatusUseCase;
    this.claimOfferUseCase = claimOfferUseCase;
    this.offerDetailsUseCase = offerDetailsUseCase;
    this.offerPriceUseCase = offerPriceUseCase;
    this.offerLoadUseCase = offerLoadUseCase;
    this.offerRefreshUseCase = offerRefreshUseCase;
    this.offerSaveUseCase = offerSaveUseCase;
    this.offerRouterProvider = offerRouterProvider;
  }

  /**
   * Calls get() on every provider each time, in the declared field order, so the presenter's
   * dependencies come from the providers at call time. For example, two get() calls produce two
   * presenters, and any dependency they share comes only from a provider that returns the same
   * object.
   */
  @Override
  public ActivableOfferPresenter get() {
    return newInstance(offersRepository.get(), userAuthProvider.get(), userDataRepository.get(), offerTrackingProvider.get(), offerCacheProvider.get(), dialogManager.get(), getOfferUseCase.get(), activateOfferUseCase.get(), offerStatusUseCase.get(), claimOfferUseCase.get(), offerDetailsUseCase.get(), offerPriceUseCase.get(), offerLoadUseCase.get(), offerRefreshUseCase.get(), offerSaveUseCase.get(), offerRouterProvider.get());
  }

  /**
   * A static entry point for wiring code, equivalent to calling the constructor with the same
   * sixteen providers in the same order.
   */
  public static ActivableOfferDetailsViewModelFactory create(
      Provider<OffersRepository> offersRepository, Provider<UserSession> userAuthProvider,
      Provider<StringResolver> userDataRepository, Provider<OffersRouter> offerTrackingProvider,
      Provider<ShoppingListOfferAdapter> offerCacheProvider,
      Provider<DialogPresenter> dialogManager, Provider<StoreOffersZipper> getOfferUseCase,
      Provider<OfferDetailsUseCase> activateOfferUseCase,
      Provider<PersonalOffersRefresh> offerStatusUseCase,
      Provider<OfferItemMatcher> claimOfferUseCase,
      Provider<OfferDetailLoader> offerDetailsUseCase,
      Provider<RefreshOffersUseCase> offerPriceUseCase,
      Provider<OfferActivator> offerLoadUseCase,
      Provider<OffersCount> offerRefreshUseCase,
      Provider<IntroDialogController> offerSaveUseCase,
      Provider<OffersTracker> offerRouterProvider) {
    return new ActivableOfferDetailsViewModelFactory(offersRepository, userAuthProvider, userDataRepository, offerTrackingProvider, offerCacheProvider, dialogManager, getOfferUseCase, activateOfferUseCase, offerStatusUseCase, claimOfferUseCase, offerDetailsUseCase, offerPriceUseCase, offerLoadUseCase, offerRefreshUseCase, offerSaveUseCase, offerRouterProvider);
  }

  /**
   * Takes plain values rather than providers, so a presenter can be built directly, for instance
   * in a test. Each argument goes in the constructor's order, with the OffersRepository first and
   * the OffersTracker last.
   */
  public static ActivableOfferPresenter newInstance(OffersRepository offersRepository,
      UserSession userAuthProvider, StringResolver userDataRepository,
      OffersRouter offerTrackingProvider, ShoppingListOfferAdapter offerCacheProvider,
      DialogPresenter dialogManager, StoreOffersZipper getOfferUseCase,
      OfferDetailsUseCase activateOfferUseCase, PersonalOffersRefresh offerStatusUseCase,
      OfferItemMatcher claimOfferUseCase, OfferDetailLoader offerDetailsUseCase,
      RefreshOffersUseCase offerPriceUseCase, OfferActivator offerLoadUseCase,
      OffersCount offerRefreshUseCase,
      IntroDialogController offerSaveUseCase,
      OffersTracker offerRouterProvider) {
    // Passes the values straight through with no null checks, so a null from any provider reaches
    // the presenter constructor as is.
    return new ActivableOfferPresenter(offersRepository, userAuthProvider, userDataRepository, offerTrackingProvider, offerCacheProvider, dialogManager, getOfferUseCase, activateOfferUseCase, offerStatusUseCase, claimOfferUseCase, offerDetailsUseCase, offerPriceUseCase, offerLoadUseCase, offerRefreshUseCase, offerSaveUseCase, offerRouterProvider);
  }
}
