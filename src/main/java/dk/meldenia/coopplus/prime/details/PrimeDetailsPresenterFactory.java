/*
 * Builds PrimeBenefitDetailsViewModel instances for Dagger from six providers: dialog presenter,
 * Prime repository, navigator, selected subscription manager, string resolver and tracking
 * manager. get() resolves all six when it is called and hands them to the view model constructor
 * in that order, returning a new view model each time. create() only captures the providers, and
 * newInstance() takes ready instances for code that builds the view model by hand.
 */
package dk.meldenia.coopplus.prime.details;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import javax.inject.Provider;

public final class PrimeDetailsPresenterFactory implements Factory<PrimeBenefitDetailsViewModel> {
  private final Provider<DialogPresenter> dialogManagerProvider;

  private final Provider<PrimeRepository> repositoryProvider;

  private final Provider<PrimeNavigator> navigatorProvider;

  private final Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider;

  private final Provider<StringResolver> resourceProviderProvider;

  private final Provider<TrackingManager> eventTrackerProvider;

  public PrimeDetailsPresenterFactory(
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<PrimeRepository> repositoryProvider,
      Provider<PrimeNavigator> navigatorProvider,
      Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider,
      Provider<StringResolver> resourceProviderProvider,
      Provider<TrackingManager> eventTrackerProvider) {
    this.dialogManagerProvider = dialogManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PrimeBenefitDetailsViewModel get() {
    // Each provider's get() runs once per call here. The repository and the subscription manager
    // come from separate providers, so whether the manager wraps this same repository depends on
    // how those providers are set up.
    return new PrimeBenefitDetailsViewModel(
        dialogManagerProvider.get(),
        repositoryProvider.get(),
        navigatorProvider.get(),
        subscriptionManagerProvider.get(),
        resourceProviderProvider.get(),
        eventTrackerProvider.get());
  }

  public static PrimeDetailsPresenterFactory create(
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<PrimeRepository> repositoryProvider,
      Provider<PrimeNavigator> navigatorProvider,
      Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider,
      Provider<StringResolver> resourceProviderProvider,
      Provider<TrackingManager> eventTrackerProvider) {
    // No dependency is resolved here, so a problem in building one shows up only when get() is
    // called.
    return new PrimeDetailsPresenterFactory(
        dialogManagerProvider,
        repositoryProvider,
        navigatorProvider,
        subscriptionManagerProvider,
        resourceProviderProvider,
        eventTrackerProvider);
  }

  /** Proxies {@link PrimeBenefitDetailsViewModel#PrimeBenefitDetailsViewModel(DialogPresenter, PrimeRepository,
      PrimeNavigator, PrimeSelectedSubscriptionManager, StringResolver,
      TrackingManager)}. */
  public static PrimeBenefitDetailsViewModel newInstance(
      DialogPresenter dialogManager,
      PrimeRepository repository,
      PrimeNavigator navigator,
      PrimeSelectedSubscriptionManager subscriptionManager,
      StringResolver resourceProvider,
      TrackingManager eventTracker) {
    // The arguments go through in the same order as in get(), so both paths build the view model
    // the same way.
    return new PrimeBenefitDetailsViewModel(
        dialogManager, repository, navigator, subscriptionManager, resourceProvider, eventTracker);
  }
}
