package dk.meldenia.coopplus.scanpay.injection;

public final class ScanPayMembersInjector implements dagger.MembersInjector<StandaloneScanFragment> {

    public ScanPayMembersInjector() {
    }

    /**
     * Stores the holder itself, not a view model; nothing is constructed here.
     */
    public static void injectPresenter(StandaloneScanFragment instance, javax.inject.Provider<StandaloneScanViewModel> presenterProvider) {
        instance.presenterProvider = presenterProvider;
  }
}
