package dk.meldenia.coopplus.paymentsettings.pin;

public final class PinCodeChangedFragmentInjector implements dagger.MembersInjector<dk.meldenia.coopplus.paymentsettings.pin.PinCodeChangedFragment> {
    /**
     * Assigns the field directly, so it must stay accessible from this package.
     */
    public static void injectViewModelFactory(dk.meldenia.coopplus.paymentsettings.pin.PinCodeChangedFragment instance, javax.inject.Provider<PinChangeSuccessViewModel> viewModelFactory) {
        instance.viewModelProvider = viewModelFactory;
    }
}
