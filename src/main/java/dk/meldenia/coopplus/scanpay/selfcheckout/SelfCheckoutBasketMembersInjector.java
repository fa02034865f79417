package dk.meldenia.coopplus.scanpay.selfcheckout;

public final class SelfCheckoutBasketMembersInjector implements h.a<SelfCheckoutBasketFragment> {

    public SelfCheckoutBasketMembersInjector() {
    }

    /**
     * Stores the holder, not a view model; nothing is constructed here.
     */
    public static void injectPresenter(SelfCheckoutBasketFragment instance, k.a.a<SelfCheckoutBasketViewModel> presenterProvider) {
        instance.presenterProvider = presenterProvider;
  }
}
