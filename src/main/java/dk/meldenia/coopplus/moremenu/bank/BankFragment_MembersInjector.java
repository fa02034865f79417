/*
 * Dagger members injector for BankFragment that stores the Provider of BankViewModel it was built
 * with in the fragment's field. It stores the provider itself rather than a created view model, so
 * the fragment obtains the view model from it.
 */
package dk.meldenia.coopplus.moremenu.bank;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankFragment_MembersInjector implements MembersInjector<BankFragment> {
  private final javax.inject.Provider<BankViewModel> viewModelProvider;

  public BankFragment_MembersInjector(javax.inject.Provider<BankViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BankFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

    public static void injectViewModel(BankFragment bankFragment, Provider<BankViewModel> viewModelProvider) {
        bankFragment.viewModelProvider = viewModelProvider;
    }

}
