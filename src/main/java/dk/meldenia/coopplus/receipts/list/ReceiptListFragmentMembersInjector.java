/*
 * Fills the viewModelProvider field of a ReceiptListFragment with the Provider given at
 * construction. injectMembers delegates to the static injectViewModel, and the fragment receives
 * the Provider itself, so no ReceiptListViewModel is created until the fragment calls get() on it.
 */
package dk.meldenia.coopplus.receipts.list;

public final class ReceiptListFragmentMembersInjector implements dagger.MembersInjector<ReceiptListFragment> {
  private final javax.inject.Provider<ReceiptListViewModel> viewModelProvider;

  public ReceiptListFragmentMembersInjector(javax.inject.Provider<ReceiptListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ReceiptListFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }


    public static void injectViewModel(ReceiptListFragment fragment, javax.inject.Provider<ReceiptListViewModel> viewModelProvider) {
        fragment.viewModelProvider = viewModelProvider;
    }
}
