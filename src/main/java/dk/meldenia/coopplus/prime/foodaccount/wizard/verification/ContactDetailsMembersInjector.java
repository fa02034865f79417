/*
 * Injects a ContactDetailsFragment by storing the Provider itself, not a resolved view model, in
 * its viewModelProvider field, so the fragment decides when to call get. injectMembers delegates
 * to the static injectViewModel, which can also be called directly.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard.verification;

import javax.inject.Provider;

public final class ContactDetailsMembersInjector implements dagger.MembersInjector<ContactDetailsFragment> {
  private final Provider<ContactDetailsViewModel> viewModelProvider;

  public ContactDetailsMembersInjector(Provider<ContactDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ContactDetailsFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(ContactDetailsFragment instance,
      Provider<ContactDetailsViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
