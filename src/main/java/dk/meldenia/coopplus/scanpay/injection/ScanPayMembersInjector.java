/*
 * Fills a StandaloneScanFragment's viewModelProvider field with the Provider of
 * StandaloneScanViewModel, so the fragment receives the means to obtain its view model rather than
 * the view model itself.
 */
package dk.meldenia.coopplus.scanpay.injection;

public final class ScanPayMembersInjector implements dagger.MembersInjector<StandaloneScanFragment> {

    private final javax.inject.Provider<StandaloneScanViewModel> presenterProvider;

    public ScanPayMembersInjector(javax.inject.Provider<StandaloneScanViewModel> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(StandaloneScanFragment instance) {
        injectPresenter(instance, presenterProvider);
    }

    public static void injectPresenter(StandaloneScanFragment instance, javax.inject.Provider<StandaloneScanViewModel> presenterProvider) {
        // get is not called here, so no view model is requested at injection time; the field must
        // be visible in this package for the direct assignment to compile.
        instance.viewModelProvider = presenterProvider;
  }
}
