/*
 * Wires the completed-payment fragment by giving it a Provider of its view model rather than a
 * built instance.
 */
package dk.meldenia.coopplus.onlinepay.completed;

public final class OnlinePaymentCompletedFragmentMembersInjector implements dagger.MembersInjector<OnlinePaymentCompletedFragment> {
  private final javax.inject.Provider<OnlinePaymentCompletedViewModel> presenterProvider;

  public OnlinePaymentCompletedFragmentMembersInjector(javax.inject.Provider<OnlinePaymentCompletedViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OnlinePaymentCompletedFragment instance) {
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(OnlinePaymentCompletedFragment instance,
      javax.inject.Provider<OnlinePaymentCompletedViewModel> presenter) {
    // The provider itself is stored, so no view model is built here; the fragment gets one only
    // when it later calls get().
    instance.viewModelProvider = presenter;
  }
}
