/*
 * Builds PrimePinCodeViewModel objects for Dagger from eight dependencies: dialogs, the navigator,
 * the onboarding controller, the Prime repository, the top-up repository, the
 * selected-subscription manager, string resolution and tracking. The constructor or create()
 * stores a Provider for each without calling it. get() resolves all eight and hands them through
 * newInstance() to the view model constructor.
 */
package dk.meldenia.coopplus.prime.onboarding.pin;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingController;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;
import javax.inject.Provider;

public final class PrimePinCodeFactory implements Factory<PrimePinCodeViewModel> {

    private final Provider<DialogPresenter> dialogsProvider;
    /**
     * Supplies the PrimeNavigator, the second argument; stateProvider supplies the
     * PrimeOnboardingController, the third, and settingsProvider supplies the PrimeRepository, the
     * fourth.
     */
    private final Provider<PrimeNavigator> repositoryProvider;
    private final Provider<PrimeOnboardingController> stateProvider;
    private final Provider<PrimeRepository> settingsProvider;
    /**
     * Supplies the TopUpRepository, the fifth argument, which is separate from the PrimeRepository
     * supplied by settingsProvider.
     */
    private final Provider<TopUpRepository> topUpDataProvider;
    private final Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider;
    /**
     * Supplies the StringResolver, the seventh argument, placed after the subscription manager to
     * match the view model constructor.
     */
    private final Provider<StringResolver> sessionProvider;
    private final Provider<TrackingManager> trackerProvider;

    public PrimePinCodeFactory(
            Provider<DialogPresenter> dialogsProvider,
            Provider<PrimeNavigator> repositoryProvider,
            Provider<PrimeOnboardingController> stateProvider,
            Provider<PrimeRepository> settingsProvider,
            Provider<TopUpRepository> topUpDataProvider,
            Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider,
            Provider<StringResolver> sessionProvider,
            Provider<TrackingManager> trackerProvider) {
        this.dialogsProvider = dialogsProvider;
        this.repositoryProvider = repositoryProvider;
        this.stateProvider = stateProvider;
        this.settingsProvider = settingsProvider;
        this.topUpDataProvider = topUpDataProvider;
        this.subscriptionManagerProvider = subscriptionManagerProvider;
        this.sessionProvider = sessionProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public PrimePinCodeViewModel get() {
        // Calls each of the eight providers once per get(), in constructor order, and returns a
        // new view model each time. View models share a dependency only if its provider returns
        // the same object.
        return newInstance(dialogsProvider.get(), repositoryProvider.get(), stateProvider.get(), settingsProvider.get(), topUpDataProvider.get(), subscriptionManagerProvider.get(), sessionProvider.get(), trackerProvider.get());
    }

    public static PrimePinCodeFactory create(Provider<DialogPresenter> dialogsProvider, Provider<PrimeNavigator> repositoryProvider, Provider<PrimeOnboardingController> stateProvider, Provider<PrimeRepository> settingsProvider, Provider<TopUpRepository> topUpDataProvider, Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider, Provider<StringResolver> sessionProvider, Provider<TrackingManager> trackerProvider) {
        return new PrimePinCodeFactory(dialogsProvider, repositoryProvider, stateProvider, settingsProvider, topUpDataProvider, subscriptionManagerProvider, sessionProvider, trackerProvider);
    }

    /**
     * Takes resolved objects, so a caller can build the view model without providers; the argument
     * order must stay aligned with get() and the constructor.
     */
    public static PrimePinCodeViewModel newInstance(DialogPresenter dialogsProvider, PrimeNavigator repositoryProvider, PrimeOnboardingController stateProvider, PrimeRepository settingsProvider, TopUpRepository topUpDataProvider, PrimeSelectedSubscriptionManager subscriptionManagerProvider, StringResolver sessionProvider, TrackingManager trackerProvider) {
        return new PrimePinCodeViewModel(dialogsProvider, repositoryProvider, stateProvider, settingsProvider, topUpDataProvider, subscriptionManagerProvider, sessionProvider, trackerProvider);
    }
}
