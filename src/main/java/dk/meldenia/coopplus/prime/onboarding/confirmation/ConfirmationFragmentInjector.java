/*
 * Sets a PrimeConfirmationFragment's viewModelProvider field to the stored Provider of
 * PrimeConfirmationPresenter, so the fragment holds the provider rather than a presenter.
 */
package dk.meldenia.coopplus.prime.onboarding.confirmation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmationFragmentInjector implements MembersInjector<PrimeConfirmationFragment> {
    private final Provider<PrimeConfirmationPresenter> viewModelProvider;

    public ConfirmationFragmentInjector(Provider<PrimeConfirmationPresenter> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(PrimeConfirmationFragment instance) {
        injectViewModel(instance, viewModelProvider);
    }


    public static void injectViewModel(PrimeConfirmationFragment instance, Provider<PrimeConfirmationPresenter> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
