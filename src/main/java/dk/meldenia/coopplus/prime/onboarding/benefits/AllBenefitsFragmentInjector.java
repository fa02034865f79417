/*
 * Hands the PrimeAllBenefitsViewModel provider to a PrimeAllBenefitsFragment by writing it into
 * the fragment's viewModelProvider field; the fragment gets the provider, not a view model.
 */
package dk.meldenia.coopplus.prime.onboarding.benefits;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AllBenefitsFragmentInjector implements MembersInjector<PrimeAllBenefitsFragment> {
    private final Provider<PrimeAllBenefitsViewModel> viewModelProvider;

    public AllBenefitsFragmentInjector(Provider<PrimeAllBenefitsViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(PrimeAllBenefitsFragment instance) {
        injectViewModel(instance, viewModelProvider);
    }


    /**
     * Being static, it can be called without building an injector.
     */
    public static void injectViewModel(PrimeAllBenefitsFragment instance, Provider<PrimeAllBenefitsViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
