package dk.meldenia.coopplus.onlinepay.start;

public final class StartOnlinePaymentMembersInjector implements h.a<StartOnlinePaymentFragment> {
  /**
   * Writes the field directly, so viewModelProvider must stay accessible from this package.
   */
  public static void injectPresenter(StartOnlinePaymentFragment instance,
      k.a.a<StartOnlinePaymentViewModel> presenter) {
    instance.viewModelProvider = presenter;
  }
}
