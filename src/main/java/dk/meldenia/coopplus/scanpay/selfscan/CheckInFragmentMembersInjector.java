package dk.meldenia.coopplus.scanpay.selfscan;

public final class CheckInFragmentMembersInjector implements h.a<CheckInFragment> {

    public CheckInFragmentMembersInjector() {
    }

    /**
     * Stores the holder for a ScanPayCheckInPresenter; nothing is constructed here.
     */
    public static void injectPresenter(CheckInFragment instance, k.a.a<ScanPayCheckInPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
  }
}
