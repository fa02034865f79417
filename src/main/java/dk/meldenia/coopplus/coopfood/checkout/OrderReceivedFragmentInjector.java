package dk.meldenia.coopplus.coopfood.checkout;

/**
 * Sets the injected providers on an {@link OrderReceivedFragment}.
 */
public final class OrderReceivedFragmentInjector
    implements dagger.MembersInjector<OrderReceivedFragment> {

  /**
   * Stores the provider itself, so no view model is created until the fragment calls get().
   */
  public static void injectPresenter(OrderReceivedFragment instance,
      javax.inject.Provider<OrderReceivedViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

}
