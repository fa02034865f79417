/*
 * Dagger members injector that gives a CreditCardFragment the provider of its presenter instead of
 * a built presenter, so the fragment can obtain an instance from it when needed; injectMembers
 * only forwards the stored provider to the static setter.
 */
package dk.meldenia.coopplus.paymentsettings.creditcard;

public final class CreditCardFragment_MembersInjector implements dagger.MembersInjector<CreditCardFragment> {
    private final javax.inject.Provider<CreditCardPresenter> viewModelProvider;

    public CreditCardFragment_MembersInjector(javax.inject.Provider<CreditCardPresenter> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(CreditCardFragment instance) {
        injectViewModelProvider(instance, viewModelProvider);
    }

    public static void injectViewModelProvider(CreditCardFragment fragment, javax.inject.Provider<CreditCardPresenter> viewModelProvider) {
        // Assigns the field directly, so the fragment's viewModelProvider field cannot be private.
        fragment.viewModelProvider = viewModelProvider;
    }
}
