/*
 * Gives a PrimePinCodeFragment the Provider of PrimePinCodeViewModel by assigning it to the
 * fragment's viewModelProvider field, so the fragment holds the provider rather than a view model.
 */
package dk.meldenia.coopplus.prime.onboarding.pin;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PinCodeFragmentInjector implements MembersInjector<PrimePinCodeFragment> {
    private final Provider<PrimePinCodeViewModel> viewModelProvider;

    public PinCodeFragmentInjector(Provider<PrimePinCodeViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(PrimePinCodeFragment instance) {
        injectViewModel(instance, viewModelProvider);
    }


    /**
     * Because the field is assigned directly, it cannot be private to PrimePinCodeFragment.
     */
    public static void injectViewModel(PrimePinCodeFragment instance, Provider<PrimePinCodeViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
