/*
 * Builds PrimeConfirmationPresenter objects for Dagger from ten dependencies: string and colour
 * resources, e-money status, the Prime repository, consent, dialogs, the navigator, the onboarding
 * controller, the selected-subscription manager and tracking. The constructor or create() keeps
 * one Provider per dependency, and get() resolves all ten and forwards them through newInstance()
 * to the presenter constructor. The onboarding controller comes through its own provider, so the
 * presenter receives whatever PrimeOnboardingController that provider yields, the same type
 * PrimeOnboardingFactory builds.
 */
package dk.meldenia.coopplus.prime.onboarding.confirmation;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.consent.domain.ConsentRepository;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingController;
import dk.meldenia.coopplus.prime.topup.EMoneyStatusProvider;
import javax.inject.Provider;

public final class PrimeConfirmationFactory implements Factory<PrimeConfirmationPresenter> {

    /**
     * Supplies the StringResolver, the first presenter argument; viewModelProvider next supplies
     * ColorResources, and topUpProvider supplies the EMoneyStatusProvider.
     */
    private final Provider<StringResolver> sessionProvider;
    private final Provider<ColorResources> viewModelProvider;
    private final Provider<EMoneyStatusProvider> topUpProvider;
    private final Provider<PrimeRepository> settingsProvider;
    private final Provider<ConsentRepository> consentProvider;
    private final Provider<DialogPresenter> dialogsProvider;
    private final Provider<PrimeNavigator> repositoryProvider;
    /**
     * Supplies the PrimeOnboardingController, which is passed eighth to the presenter.
     */
    private final Provider<PrimeOnboardingController> stateProvider;
    private final Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider;
    private final Provider<TrackingManager> trackerProvider;

    public PrimeConfirmationFactory(
            Provider<StringResolver> sessionProvider,
            Provider<ColorResources> viewModelProvider,
            Provider<EMoneyStatusProvider> topUpProvider,
            Provider<PrimeRepository> settingsProvider,
            Provider<ConsentRepository> consentProvider,
            Provider<DialogPresenter> dialogsProvider,
            Provider<PrimeNavigator> repositoryProvider,
            Provider<PrimeOnboardingController> stateProvider,
            Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider,
            Provider<TrackingManager> trackerProvider) {
        // Only stores the providers and calls none of them, so no dependency is built until get()
        // runs.
        this.sessionProvider = sessionProvider;
        this.viewModelProvider = viewModelProvider;
        this.topUpProvider = topUpProvider;
        this.settingsProvider = settingsProvider;
        this.consentProvider = consentProvider;
        this.dialogsProvider = dialogsProvider;
        this.repositoryProvider = repositoryProvider;
        this.stateProvider = stateProvider;
        this.subscriptionManagerProvider = subscriptionManagerProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public PrimeConfirmationPresenter get() {
        // Resolves all ten providers on every call and passes the results in the presenter
        // constructor's parameter order, so each get() yields a new presenter.
        return newInstance(sessionProvider.get(), viewModelProvider.get(), topUpProvider.get(), settingsProvider.get(), consentProvider.get(), dialogsProvider.get(), repositoryProvider.get(), stateProvider.get(), subscriptionManagerProvider.get(), trackerProvider.get());
    }

    /**
     * Only forwards its ten providers, in the same order, to the constructor.
     */
    public static PrimeConfirmationFactory create(Provider<StringResolver> sessionProvider, Provider<ColorResources> viewModelProvider, Provider<EMoneyStatusProvider> topUpProvider, Provider<PrimeRepository> settingsProvider, Provider<ConsentRepository> consentProvider, Provider<DialogPresenter> dialogsProvider, Provider<PrimeNavigator> repositoryProvider, Provider<PrimeOnboardingController> stateProvider, Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider, Provider<TrackingManager> trackerProvider) {
        return new PrimeConfirmationFactory(sessionProvider, viewModelProvider, topUpProvider, settingsProvider, consentProvider, dialogsProvider, repositoryProvider, stateProvider, subscriptionManagerProvider, trackerProvider);
    }

    /**
     * Accepts objects that are already resolved, so a presenter can be built without any
     * providers; the parameter order matches get() exactly.
     */
    public static PrimeConfirmationPresenter newInstance(StringResolver sessionProvider, ColorResources viewModelProvider, EMoneyStatusProvider topUpProvider, PrimeRepository settingsProvider, ConsentRepository consentProvider, DialogPresenter dialogsProvider, PrimeNavigator repositoryProvider, PrimeOnboardingController stateProvider, PrimeSelectedSubscriptionManager subscriptionManagerProvider, TrackingManager trackerProvider) {
        return new PrimeConfirmationPresenter(sessionProvider, viewModelProvider, topUpProvider, settingsProvider, consentProvider, dialogsProvider, repositoryProvider, stateProvider, subscriptionManagerProvider, trackerProvider);
    }
}
