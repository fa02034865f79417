package dk.meldenia.coopplus.paymentsettings.creditcard;

public final class CreditCardFragment_MembersInjector implements dagger.MembersInjector<CreditCardFragment> {
    /**
     * Assigns the given provider straight into the fragment's field; no presenter is created here.
     */
    public static void injectViewModelProvider(CreditCardFragment fragment, javax.inject.Provider<CreditCardPresenter> viewModelProvider) {
        fragment.viewModelProvider = viewModelProvider;
    }
}
