/*
 * Stores a ChangePinCodeViewModel Provider and hands it, unresolved, to a ChangePinCodeFragment's
 * viewModelProvider field, so no view model exists until the fragment asks for one.
 */
package dk.meldenia.coopplus.paymentsettings.pin;

public final class ChangePinCodeFragmentInjector implements dagger.MembersInjector<dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeFragment> {
    private final javax.inject.Provider<ChangePinCodeViewModel> viewModelFactoryProvider;

    public ChangePinCodeFragmentInjector(javax.inject.Provider<ChangePinCodeViewModel> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeFragment instance) {
        // Only one member is injected, and the Provider is passed as is, with no get() call.
        injectViewModelFactory(instance, viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeFragment instance, javax.inject.Provider<ChangePinCodeViewModel> viewModelFactory) {
        instance.viewModelProvider = viewModelFactory;
    }
}
