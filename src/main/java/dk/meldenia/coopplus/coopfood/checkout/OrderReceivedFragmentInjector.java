/*
 * Sets one field on an OrderReceivedFragment. injectMembers hands the stored
 * OrderReceivedViewModel provider to the static injectPresenter, which assigns the provider
 * itself, so the fragment calls get() when it needs a view model.
 */
package dk.meldenia.coopplus.coopfood.checkout;

/**
 * Sets the injected providers on an {@link OrderReceivedFragment}.
 */
public final class OrderReceivedFragmentInjector
    implements dagger.MembersInjector<OrderReceivedFragment> {
  private final javax.inject.Provider<OrderReceivedViewModel> viewModelProvider;

  public OrderReceivedFragmentInjector(javax.inject.Provider<OrderReceivedViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(OrderReceivedFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }


  public static void injectPresenter(OrderReceivedFragment instance,
      javax.inject.Provider<OrderReceivedViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

}
