package dk.meldenia.coopplus.scanpay.selfcheckout;

public final class SelfCheckoutCheckInMembersInjector implements h.a<SelfCheckoutCheckInFragment> {

    public SelfCheckoutCheckInMembersInjector() {
    }

    /**
     * Stores the holder, not a view model; nothing is constructed here.
     */
    public static void injectPresenter(SelfCheckoutCheckInFragment instance, k.a.a<SelfCheckoutCheckInViewModel> presenterProvider) {
        instance.presenterProvider = presenterProvider;
  }
}
