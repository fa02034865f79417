/*
 * Gives a SelfCheckoutCheckInFragment the Provider of its SelfCheckoutCheckInViewModel by
 * assigning it to the fragment's viewModelProvider field, with injectMembers forwarding to the
 * static injectPresenter.
 */
package dk.meldenia.coopplus.scanpay.selfcheckout;

public final class SelfCheckoutCheckInMembersInjector implements dagger.MembersInjector<SelfCheckoutCheckInFragment> {

    private final javax.inject.Provider<SelfCheckoutCheckInViewModel> presenterProvider;

    public SelfCheckoutCheckInMembersInjector(javax.inject.Provider<SelfCheckoutCheckInViewModel> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SelfCheckoutCheckInFragment instance) {
        injectPresenter(instance, presenterProvider);
    }

    public static void injectPresenter(SelfCheckoutCheckInFragment instance, javax.inject.Provider<SelfCheckoutCheckInViewModel> presenterProvider) {
        // Any earlier value in the field is overwritten, and the provider is kept as is without
        // asking it for a view model.
        instance.viewModelProvider = presenterProvider;
  }
}
