/*
 * Fills a PrimeIntroFragment's viewModelProvider field with the Provider given at construction, so
 * the fragment receives the provider itself rather than a built PrimeOnboardingViewModel.
 */
package dk.meldenia.coopplus.prime.onboarding;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IntroFragmentInjector implements MembersInjector<PrimeIntroFragment> {
    private final Provider<PrimeOnboardingViewModel> viewModelProvider;

    public IntroFragmentInjector(Provider<PrimeOnboardingViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(PrimeIntroFragment instance) {
        injectViewModel(instance, viewModelProvider);
    }


    /**
     * The field is written directly, so PrimeIntroFragment.viewModelProvider must be visible from
     * this package.
     */
    public static void injectViewModel(PrimeIntroFragment instance, Provider<PrimeOnboardingViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
