package dk.meldenia.coopplus.scanpay.selfcheckout;

public final class SelfCheckoutCheckInMembersInjector implements dagger.MembersInjector<SelfCheckoutCheckInFragment> {

    public SelfCheckoutCheckInMembersInjector() {
    }

    /**
     * Stores the holder, not a view model; nothing is constructed here.
     */
    public static void injectPresenter(SelfCheckoutCheckInFragment instance, javax.inject.Provider<SelfCheckoutCheckInViewModel> presenterProvider) {
        instance.presenterProvider = presenterProvider;
  }
}
