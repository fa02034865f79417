package dk.meldenia.coopplus.scanpay.injection;

public final class ScanPayMembersInjector implements h.a<StandaloneScanFragment> {

    public ScanPayMembersInjector() {
    }

    /**
     * Stores the holder itself, not a view model; nothing is constructed here.
     */
    public static void injectPresenter(StandaloneScanFragment instance, k.a.a<StandaloneScanViewModel> presenterProvider) {
        instance.presenterProvider = presenterProvider;
  }
}
