/*
 * Gives a CheckOutHelpFragment the Provider of ScanPayNavViewModel by assigning it to the
 * fragment's viewModelProvider field, with injectMembers routed through the static
 * injectPresenter.
 */
package dk.meldenia.coopplus.scanpay.selfscan;

public final class CheckOutHelpFragmentMembersInjector  implements dagger.MembersInjector<CheckOutHelpFragment> {

    private final javax.inject.Provider<ScanPayNavViewModel> presenterProvider;

    public CheckOutHelpFragmentMembersInjector(javax.inject.Provider<ScanPayNavViewModel> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CheckOutHelpFragment instance) {
        injectPresenter(instance, presenterProvider);
    }

    public static void injectPresenter(CheckOutHelpFragment instance, javax.inject.Provider<ScanPayNavViewModel> presenterProvider) {
        // Overwrites the field with the provider itself; no view model is requested here.
        instance.viewModelProvider = presenterProvider;
  }
}
