package dk.meldenia.coopplus.paymentsettings.pin;

public final class ChangePinCodeFragmentInjector implements dagger.MembersInjector<dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeFragment> {
    /**
     * Assigns the field directly, so it must stay accessible from this package.
     */
    public static void injectViewModelFactory(dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeFragment instance, javax.inject.Provider<ChangePinCodeViewModel> viewModelFactory) {
        instance.viewModelProvider = viewModelFactory;
    }
}
