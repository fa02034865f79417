package dk.meldenia.coopplus.scanpay.selfscan;

public final class CheckOutFragmentMembersInjector  implements dagger.MembersInjector<CheckOutFragment> {

    public CheckOutFragmentMembersInjector() {
    }

    /**
     * The check-out fragment receives a SelfScanViewModel holder; nothing is constructed here.
     */
    public static void injectPresenter(CheckOutFragment instance, javax.inject.Provider<SelfScanViewModel> presenterProvider) {
        instance.presenterProvider = presenterProvider;
  }
}
