/*
 * Builds SubscriptionSelectorViewModel instances from nine dependency Providers. The constructor
 * and create only store the Providers; each call to get() asks every Provider for a value, in
 * constructor-parameter order, and passes the nine results to a new view model.
 * newSubscriptionSelectorViewModel skips the Providers and takes dependencies that are already
 * resolved. Because Dagger's Factory extends Provider, an instance can be the Provider that
 * PrimeChangeSubscriptionFragmentMembersInjector stores in the fragment.
 */
package dk.meldenia.coopplus.prime.onboarding.selector;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingController;
import dk.meldenia.coopplus.prime.topup.EMoneyStatusProvider;
import javax.inject.Provider;

public final class PrimeSelectorFactory implements Factory<SubscriptionSelectorViewModel> {
  private final Provider<PrimeOnboardingController> onboardingControllerProvider;

  private final Provider<PrimeRepository> primeRepositoryProvider;

  private final Provider<EMoneyStatusProvider> eMoneyStatusProvider;

  /**
   * Supplies the PrimeNavigator argument, the fourth constructor parameter.
   */
  private final Provider<PrimeNavigator> stateProvider;

  private final Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider;

  private final Provider<DialogPresenter> dialogManagerProvider;

  private final Provider<StringResolver> resourcesProvider;

  /**
   * Supplies the ColorResources argument, the eighth constructor parameter.
   */
  private final Provider<ColorResources> navigationHandlerProvider;

  private final Provider<TrackingManager> analyticsTrackerProvider;

  public PrimeSelectorFactory(
      Provider<PrimeOnboardingController> onboardingControllerProvider,
      Provider<PrimeRepository> primeRepositoryProvider,
      Provider<EMoneyStatusProvider> eMoneyStatusProvider,
      Provider<PrimeNavigator> stateProvider,
      Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider,
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<StringResolver> resourcesProvider,
      Provider<ColorResources> navigationHandlerProvider,
      Provider<TrackingManager> analyticsTrackerProvider) {
    // There are no null checks: a null Provider is stored as is and only fails with a
    // NullPointerException when get() calls it.
    this.onboardingControllerProvider = onboardingControllerProvider;
    this.primeRepositoryProvider = primeRepositoryProvider;
    this.eMoneyStatusProvider = eMoneyStatusProvider;
    this.stateProvider = stateProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SubscriptionSelectorViewModel get() {
    // Each call resolves all nine Providers afresh and returns a new view model, so whether
    // dependencies are shared between calls depends only on what the Providers return. Arguments
    // follow the constructor's order; since all nine parameter types differ, a swapped argument
    // fails to compile rather than wiring the wrong dependency. If one Provider throws,
    // construction stops and the exception propagates after the earlier Providers have already
    // run.
    return new SubscriptionSelectorViewModel(
        onboardingControllerProvider.get(),
        primeRepositoryProvider.get(),
        eMoneyStatusProvider.get(),
        stateProvider.get(),
        subscriptionManagerProvider.get(),
        dialogManagerProvider.get(),
        resourcesProvider.get(),
        navigationHandlerProvider.get(),
        analyticsTrackerProvider.get());
  }

  public static PrimeSelectorFactory create(
      Provider<PrimeOnboardingController> onboardingControllerProvider,
      Provider<PrimeRepository> primeRepositoryProvider,
      Provider<EMoneyStatusProvider> eMoneyStatusProvider,
      Provider<PrimeNavigator> stateProvider,
      Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider,
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<StringResolver> resourcesProvider,
      Provider<ColorResources> navigationHandlerProvider,
      Provider<TrackingManager> analyticsTrackerProvider) {
    // Static equivalent of the constructor; no Provider is called here, so dependencies are
    // resolved lazily in get().
    return new PrimeSelectorFactory(
        onboardingControllerProvider,
        primeRepositoryProvider,
        eMoneyStatusProvider,
        stateProvider,
        subscriptionManagerProvider,
        dialogManagerProvider,
        resourcesProvider,
        navigationHandlerProvider,
        analyticsTrackerProvider);
  }

  /** Proxies {@link SubscriptionSelectorViewModel#SubscriptionSelectorViewModel(PrimeOnboardingController, PrimeRepository, EMoneyStatusProvider, PrimeNavigator, PrimeSelectedSubscriptionManager, DialogPresenter, StringResolver, ColorResources, TrackingManager)}. */
  public static SubscriptionSelectorViewModel newSubscriptionSelectorViewModel(
      PrimeOnboardingController onboardingController,
      PrimeRepository primeRepository,
      EMoneyStatusProvider eMoneyStatusProvider,
      PrimeNavigator state,
      PrimeSelectedSubscriptionManager subscriptionManager,
      DialogPresenter dialogManager,
      StringResolver resources,
      ColorResources navigationHandler,
      TrackingManager analyticsTracker) {
    // Uses the same argument order as get(), for callers that already hold the dependencies and
    // want one view model without going through Providers.
    return new SubscriptionSelectorViewModel(
        onboardingController,
        primeRepository,
        eMoneyStatusProvider,
        state,
        subscriptionManager,
        dialogManager,
        resources,
        navigationHandler,
        analyticsTracker);
  }
}
