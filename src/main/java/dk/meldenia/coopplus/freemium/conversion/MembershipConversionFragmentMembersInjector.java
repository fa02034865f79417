/*
 * Gives a MembershipConversionFragment the provider for its ConversionViewModel; injectViewModel
 * assigns it directly to the fragment's viewModelProvider field, which must be visible from this
 * package.
 */
package dk.meldenia.coopplus.freemium.conversion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipConversionFragmentMembersInjector implements MembersInjector<MembershipConversionFragment> {
  @Override
  public void injectMembers(MembershipConversionFragment instance) {
  }

  public static void injectViewModel(MembershipConversionFragment instance,
      Provider<ConversionViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
