package dk.meldenia.coopplus.onlinepay.start;

public final class StartOnlinePaymentMembersInjector implements dagger.MembersInjector<StartOnlinePaymentFragment> {
  /**
   * Writes the field directly, so viewModelProvider must stay accessible from this package.
   */
  public static void injectPresenter(StartOnlinePaymentFragment instance,
      javax.inject.Provider<StartOnlinePaymentViewModel> presenter) {
    instance.viewModelProvider = presenter;
  }
}
