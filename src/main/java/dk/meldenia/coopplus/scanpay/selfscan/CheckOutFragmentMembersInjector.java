package dk.meldenia.coopplus.scanpay.selfscan;

public final class CheckOutFragmentMembersInjector  implements h.a<CheckOutFragment> {

    public CheckOutFragmentMembersInjector() {
    }

    /**
     * The check-out fragment receives a SelfScanViewModel holder; nothing is constructed here.
     */
    public static void injectPresenter(CheckOutFragment instance, k.a.a<SelfScanViewModel> presenterProvider) {
        instance.presenterProvider = presenterProvider;
  }
}
