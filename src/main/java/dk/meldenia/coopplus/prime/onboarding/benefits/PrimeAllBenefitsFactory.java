/*
 * Builds PrimeAllBenefitsViewModel objects for Dagger from five dependencies: the repository, the
 * selected-subscription manager, the navigation actions, the navigator and the tracking manager.
 * The constructor or create() stores one Provider for each without calling it. Every get()
 * resolves all five and passes them through newInstance() to the view model constructor in that
 * same order.
 */
package dk.meldenia.coopplus.prime.onboarding.benefits;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager;
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import javax.inject.Provider;

public final class PrimeAllBenefitsFactory implements Factory<PrimeAllBenefitsViewModel> {

    private final Provider<PrimeRepository> settingsProvider;
    private final Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider;
    /**
     * Supplies PrimeNavigationActions, the third constructor argument; repositoryProvider below
     * supplies the PrimeNavigator, the fourth.
     */
    private final Provider<PrimeNavigationActions> configProvider;
    private final Provider<PrimeNavigator> repositoryProvider;
    private final Provider<TrackingManager> trackerProvider;

    public PrimeAllBenefitsFactory(
            Provider<PrimeRepository> settingsProvider,
            Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider,
            Provider<PrimeNavigationActions> configProvider,
            Provider<PrimeNavigator> repositoryProvider,
            Provider<TrackingManager> trackerProvider) {
        this.settingsProvider = settingsProvider;
        this.subscriptionManagerProvider = subscriptionManagerProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public PrimeAllBenefitsViewModel get() {
        // Calls every provider on each get(). A provider that builds new objects gives each view
        // model its own dependency, while a provider that returns one shared object makes the view
        // models share it.
        return newInstance(settingsProvider.get(), subscriptionManagerProvider.get(), configProvider.get(), repositoryProvider.get(), trackerProvider.get());
    }

    public static PrimeAllBenefitsFactory create(Provider<PrimeRepository> settingsProvider, Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider, Provider<PrimeNavigationActions> configProvider, Provider<PrimeNavigator> repositoryProvider, Provider<TrackingManager> trackerProvider) {
        return new PrimeAllBenefitsFactory(settingsProvider, subscriptionManagerProvider, configProvider, repositoryProvider, trackerProvider);
    }

    /**
     * Takes resolved objects rather than providers, so it can be called directly when the five
     * dependencies already exist; the argument order matches get().
     */
    public static PrimeAllBenefitsViewModel newInstance(PrimeRepository settingsProvider, PrimeSelectedSubscriptionManager subscriptionManagerProvider, PrimeNavigationActions configProvider, PrimeNavigator repositoryProvider, TrackingManager trackerProvider) {
        return new PrimeAllBenefitsViewModel(settingsProvider, subscriptionManagerProvider, configProvider, repositoryProvider, trackerProvider);
    }
}
