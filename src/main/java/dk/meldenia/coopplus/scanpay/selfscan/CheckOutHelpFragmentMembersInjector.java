package dk.meldenia.coopplus.scanpay.selfscan;

public final class CheckOutHelpFragmentMembersInjector  implements h.a<CheckOutHelpFragment> {

    public CheckOutHelpFragmentMembersInjector() {
    }

    /**
     * The help fragment receives a ScanPayNavViewModel holder; nothing is constructed here.
     */
    public static void injectPresenter(CheckOutHelpFragment instance, k.a.a<ScanPayNavViewModel> presenterProvider) {
        instance.presenterProvider = presenterProvider;
  }
}
