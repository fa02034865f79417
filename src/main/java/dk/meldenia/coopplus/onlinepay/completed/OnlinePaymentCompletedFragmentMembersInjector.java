package dk.meldenia.coopplus.onlinepay.completed;

public final class OnlinePaymentCompletedFragmentMembersInjector implements dagger.MembersInjector<OnlinePaymentCompletedFragment> {
  /**
   * Stores the holder itself, not a view model, and overwrites any earlier value.
   */
  public static void injectPresenter(OnlinePaymentCompletedFragment instance,
      javax.inject.Provider<OnlinePaymentCompletedViewModel> presenter) {
    instance.viewModelProvider = presenter;
  }
}
