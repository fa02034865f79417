package dk.meldenia.coopplus.scanpay.selfscan;

public final class CheckInFragmentMembersInjector implements dagger.MembersInjector<CheckInFragment> {

    public CheckInFragmentMembersInjector() {
    }

    /**
     * Stores the holder for a ScanPayCheckInPresenter; nothing is constructed here.
     */
    public static void injectPresenter(CheckInFragment instance, javax.inject.Provider<ScanPayCheckInPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
  }
}
