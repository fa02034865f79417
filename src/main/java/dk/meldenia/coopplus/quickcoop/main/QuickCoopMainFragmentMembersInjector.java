/*
 * Injects QuickCoopMainFragment with the Provider of QuickCoopMainViewModel itself, so the
 * fragment builds its view model when it calls get(). injectMembers delegates to the static
 * injectViewModelProvider, which writes that one field.
 */
package dk.meldenia.coopplus.quickcoop.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickCoopMainFragmentMembersInjector implements MembersInjector<QuickCoopMainFragment> {
  private final Provider<QuickCoopMainViewModel> viewModelProvider;

  public QuickCoopMainFragmentMembersInjector(Provider<QuickCoopMainViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(QuickCoopMainFragment instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  public static void injectViewModelProvider(QuickCoopMainFragment instance,
      Provider<QuickCoopMainViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
