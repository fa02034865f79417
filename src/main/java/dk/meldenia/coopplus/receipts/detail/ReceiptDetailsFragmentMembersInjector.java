/*
 * Dagger members injector that hands a ReceiptDetailsFragment the provider for its details view
 * model.
 */
package dk.meldenia.coopplus.receipts.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptDetailsFragmentMembersInjector implements MembersInjector<ReceiptDetailsFragment> {
  private final Provider<ReceiptDetailsViewModel> viewModelProvider;

  public ReceiptDetailsFragmentMembersInjector(Provider<ReceiptDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ReceiptDetailsFragment instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  public static void injectViewModelProvider(ReceiptDetailsFragment instance,
      Provider<ReceiptDetailsViewModel> viewModelProvider) {
    // Assigns the provider itself, so a view model is only created when the fragment's field is
    // asked for one.
    instance.viewModelProvider = viewModelProvider;
  }
}
