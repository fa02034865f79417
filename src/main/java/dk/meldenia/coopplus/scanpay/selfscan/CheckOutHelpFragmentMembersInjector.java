package dk.meldenia.coopplus.scanpay.selfscan;

public final class CheckOutHelpFragmentMembersInjector  implements dagger.MembersInjector<CheckOutHelpFragment> {

    public CheckOutHelpFragmentMembersInjector() {
    }

    /**
     * The help fragment receives a ScanPayNavViewModel holder; nothing is constructed here.
     */
    public static void injectPresenter(CheckOutHelpFragment instance, javax.inject.Provider<ScanPayNavViewModel> presenterProvider) {
        instance.presenterProvider = presenterProvider;
  }
}
