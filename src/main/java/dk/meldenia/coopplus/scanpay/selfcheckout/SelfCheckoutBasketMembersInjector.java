package dk.meldenia.coopplus.scanpay.selfcheckout;

public final class SelfCheckoutBasketMembersInjector implements dagger.MembersInjector<SelfCheckoutBasketFragment> {

    public SelfCheckoutBasketMembersInjector() {
    }

    /**
     * Stores the holder, not a view model; nothing is constructed here.
     */
    public static void injectPresenter(SelfCheckoutBasketFragment instance, javax.inject.Provider<SelfCheckoutBasketViewModel> presenterProvider) {
        instance.presenterProvider = presenterProvider;
  }
}
