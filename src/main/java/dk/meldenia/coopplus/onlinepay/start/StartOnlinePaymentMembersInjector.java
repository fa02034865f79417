/*
 * Injects StartOnlinePaymentFragment by assigning it a Provider of its view model; no view model
 * exists until the fragment calls get().
 */
package dk.meldenia.coopplus.onlinepay.start;

public final class StartOnlinePaymentMembersInjector implements dagger.MembersInjector<StartOnlinePaymentFragment> {
  private final javax.inject.Provider<StartOnlinePaymentViewModel> presenterProvider;

  public StartOnlinePaymentMembersInjector(javax.inject.Provider<StartOnlinePaymentViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StartOnlinePaymentFragment instance) {
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(StartOnlinePaymentFragment instance,
      javax.inject.Provider<StartOnlinePaymentViewModel> presenter) {
    // The fragment's field is overwritten each time, so injecting twice simply replaces the
    // provider.
    instance.viewModelProvider = presenter;
  }
}
