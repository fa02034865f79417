/*
 * Gives a CheckInFragment the Provider of ScanPayCheckInPresenter through its viewModelProvider
 * field; injectMembers and the static injectPresenter make the same assignment.
 */
package dk.meldenia.coopplus.scanpay.selfscan;

public final class CheckInFragmentMembersInjector implements dagger.MembersInjector<CheckInFragment> {

    private final javax.inject.Provider<ScanPayCheckInPresenter> presenterProvider;

    public CheckInFragmentMembersInjector(javax.inject.Provider<ScanPayCheckInPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CheckInFragment instance) {
        injectPresenter(instance, presenterProvider);
    }

    public static void injectPresenter(CheckInFragment instance, javax.inject.Provider<ScanPayCheckInPresenter> presenterProvider) {
        // Stores the provider without calling get, so no presenter is requested at this point.
        instance.viewModelProvider = presenterProvider;
  }
}
