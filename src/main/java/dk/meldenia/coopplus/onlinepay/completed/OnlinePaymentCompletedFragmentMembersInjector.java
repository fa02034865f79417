package dk.meldenia.coopplus.onlinepay.completed;

public final class OnlinePaymentCompletedFragmentMembersInjector implements h.a<OnlinePaymentCompletedFragment> {
  /**
   * Stores the holder itself, not a view model, and overwrites any earlier value.
   */
  public static void injectPresenter(OnlinePaymentCompletedFragment instance,
      k.a.a<OnlinePaymentCompletedViewModel> presenter) {
    instance.viewModelProvider = presenter;
  }
}
