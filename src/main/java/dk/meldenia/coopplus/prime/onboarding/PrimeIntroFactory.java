/*
 * Builds PrimeOnboardingViewModel objects for Dagger. The constructor or create() stores the two
 * providers, and each get() pulls one PrimeNavigator and one PrimeRepository from them. It then
 * passes both to newInstance(), which calls the view model constructor.
 */
package dk.meldenia.coopplus.prime.onboarding;

import dagger.internal.Factory;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import javax.inject.Provider;

public final class PrimeIntroFactory implements Factory<PrimeOnboardingViewModel> {

    private final Provider<PrimeNavigator> dataProvider;
    private final Provider<PrimeRepository> managerProvider;

    public PrimeIntroFactory(
            Provider<PrimeNavigator> dataProvider,
            Provider<PrimeRepository> managerProvider) {
        this.dataProvider = dataProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public PrimeOnboardingViewModel get() {
        // Providers are asked in argument order, navigator first, then repository. Whether each
        // one yields a new or a shared object depends on the provider, not on this factory.
        return newInstance(dataProvider.get(), managerProvider.get());
    }

    public static PrimeIntroFactory create(Provider<PrimeNavigator> dataProvider,
                                           Provider<PrimeRepository> managerProvider) {
        return new PrimeIntroFactory(dataProvider, managerProvider);
    }

    public static PrimeOnboardingViewModel newInstance(PrimeNavigator data, PrimeRepository manager) {
        return new PrimeOnboardingViewModel(data, manager);
    }
}
