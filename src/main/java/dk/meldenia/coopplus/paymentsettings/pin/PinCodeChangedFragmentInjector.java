/*
 * Gives a PinCodeChangedFragment its view model source by storing a PinChangeSuccessViewModel
 * Provider in the fragment's viewModelProvider field, left unresolved for the fragment to call
 * later.
 */
package dk.meldenia.coopplus.paymentsettings.pin;

public final class PinCodeChangedFragmentInjector implements dagger.MembersInjector<dk.meldenia.coopplus.paymentsettings.pin.PinCodeChangedFragment> {
    private final javax.inject.Provider<PinChangeSuccessViewModel> viewModelFactoryProvider;

    public PinCodeChangedFragmentInjector(javax.inject.Provider<PinChangeSuccessViewModel> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(dk.meldenia.coopplus.paymentsettings.pin.PinCodeChangedFragment instance) {
        // This is the single injected member. No Provider get() happens during injection.
        injectViewModelFactory(instance, viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(dk.meldenia.coopplus.paymentsettings.pin.PinCodeChangedFragment instance, javax.inject.Provider<PinChangeSuccessViewModel> viewModelFactory) {
        instance.viewModelProvider = viewModelFactory;
    }
}
