/*
 * Gives a CheckOutFragment the Provider of SelfScanViewModel by writing it into the fragment's
 * viewModelProvider field, with injectMembers delegating to injectPresenter.
 */
package dk.meldenia.coopplus.scanpay.selfscan;

public final class CheckOutFragmentMembersInjector  implements dagger.MembersInjector<CheckOutFragment> {

    private final javax.inject.Provider<SelfScanViewModel> presenterProvider;

    public CheckOutFragmentMembersInjector(javax.inject.Provider<SelfScanViewModel> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CheckOutFragment instance) {
        injectPresenter(instance, presenterProvider);
    }

    public static void injectPresenter(CheckOutFragment instance, javax.inject.Provider<SelfScanViewModel> presenterProvider) {
        // Only the provider is assigned; building the view model waits until the fragment calls
        // get.
        instance.viewModelProvider = presenterProvider;
  }
}
