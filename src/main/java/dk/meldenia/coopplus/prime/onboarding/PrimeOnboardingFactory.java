/*
 * Builds PrimeOnboardingController objects for Dagger from five dependencies. The constructor or
 * create() stores one Provider per dependency. get() then asks each provider once and hands the
 * results to newInstance(), which passes them straight to the controller constructor.
 * newInstance() can also be called directly with ready objects when no providers are at hand.
 */
package dk.meldenia.coopplus.prime.onboarding;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;
import javax.inject.Provider;

public final class PrimeOnboardingFactory implements Factory<PrimeOnboardingController> {

    private final Provider<DialogPresenter> dialogsProvider;
    /**
     * Supplies the PrimeNavigator, which is passed second to the controller; settingsProvider
     * supplies the PrimeRepository, which is passed third.
     */
    private final Provider<PrimeNavigator> repositoryProvider;
    private final Provider<PrimeRepository> settingsProvider;
    private final Provider<TopUpRepository> topUpProvider;
    private final Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider;

    public PrimeOnboardingFactory(
            Provider<DialogPresenter> dialogsProvider,
            Provider<PrimeNavigator> repositoryProvider,
            Provider<PrimeRepository> settingsProvider,
            Provider<TopUpRepository> topUpProvider,
            Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider) {
        // Each provider is stored unchanged and none is called here, so no dependency is built
        // until get() runs.
        this.dialogsProvider = dialogsProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.topUpProvider = topUpProvider;
        this.subscriptionManagerProvider = subscriptionManagerProvider;
    }

    @Override
    public PrimeOnboardingController get() {
        // Each provider is asked once per get(), in the controller constructor's parameter order:
        // dialogs, navigator, repository, top-up repository, subscription manager. A new
        // controller is returned every time.
        return newInstance(dialogsProvider.get(), repositoryProvider.get(), settingsProvider.get(), topUpProvider.get(), subscriptionManagerProvider.get());
    }

    public static PrimeOnboardingFactory create(Provider<DialogPresenter> dialogsProvider,
                                                Provider<PrimeNavigator> repositoryProvider,
                                                Provider<PrimeRepository> settingsProvider,
                                                Provider<TopUpRepository> topUpProvider,
                                                Provider<PrimeSelectedSubscriptionManager> subscriptionManagerProvider) {
        return new PrimeOnboardingFactory(dialogsProvider, repositoryProvider, settingsProvider, topUpProvider, subscriptionManagerProvider);
    }

    /**
     * The parameters have provider-style names but take plain objects that the caller has already
     * resolved.
     */
    public static PrimeOnboardingController newInstance(DialogPresenter dialogsProvider, PrimeNavigator repositoryProvider, PrimeRepository settingsProvider, TopUpRepository topUpProvider, PrimeSelectedSubscriptionManager subscriptionManagerProvider) {
        return new PrimeOnboardingController(dialogsProvider, repositoryProvider, settingsProvider, topUpProvider, subscriptionManagerProvider);
    }
}
