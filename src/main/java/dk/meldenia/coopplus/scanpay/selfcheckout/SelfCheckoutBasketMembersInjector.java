/*
 * Hands a SelfCheckoutBasketFragment the Provider of its SelfCheckoutBasketViewModel by writing it
 * into the fragment's viewModelProvider field; injectMembers simply delegates to the static
 * injectPresenter.
 */
package dk.meldenia.coopplus.scanpay.selfcheckout;

public final class SelfCheckoutBasketMembersInjector implements dagger.MembersInjector<SelfCheckoutBasketFragment> {

    private final javax.inject.Provider<SelfCheckoutBasketViewModel> presenterProvider;

    public SelfCheckoutBasketMembersInjector(javax.inject.Provider<SelfCheckoutBasketViewModel> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SelfCheckoutBasketFragment instance) {
        injectPresenter(instance, presenterProvider);
    }

    public static void injectPresenter(SelfCheckoutBasketFragment instance, javax.inject.Provider<SelfCheckoutBasketViewModel> presenterProvider) {
        // The provider is stored unresolved; no view model is requested here, only later when the
        // fragment calls get on it.
        instance.viewModelProvider = presenterProvider;
  }
}
