/*
 * Injects a MoreMenuFragment by storing the MoreMenuOverview provider in the fragment's
 * viewModelProvider field; injectMembers only forwards to the static injectViewModel, which can
 * also be called directly.
 */
package dk.meldenia.coopplus.moremenu.overview;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoreMenuFragment_MembersInjector implements MembersInjector<MoreMenuFragment> {
  private final javax.inject.Provider<MoreMenuOverview> viewModelProvider;

  public MoreMenuFragment_MembersInjector(javax.inject.Provider<MoreMenuOverview> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(MoreMenuFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(
      MoreMenuFragment instance, Provider<MoreMenuOverview> viewModelProvider) {
    // Assigns the provider itself rather than a built MoreMenuOverview, so no view model is
    // created during injection.
    instance.viewModelProvider = viewModelProvider;
  }
}
