/*
 * Sets the fragment's viewModelProvider field from a held Provider of MemberCardViewModel.
 * injectMembers delegates to the static injectScanner, which can also be called directly with any
 * provider.
 */
package dk.meldenia.coopplus.membercard.scanner;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MemberCardFragmentMembersInjector implements MembersInjector<MemberCardFragment> {
  private final Provider<MemberCardViewModel> scannerProvider;

  public MemberCardFragmentMembersInjector(Provider<MemberCardViewModel> scannerProvider) {
    this.scannerProvider = scannerProvider;
  }

  @Override
  public void injectMembers(MemberCardFragment instance) {
    injectScanner(instance, scannerProvider);
  }


  public static void injectScanner(MemberCardFragment instance,
      Provider<MemberCardViewModel> scannerProvider) {
    // Stores the provider itself rather than a view model, so the fragment decides when and how
    // often to call get().
    instance.viewModelProvider = scannerProvider;
  }

}
