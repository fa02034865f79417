/*
 * Injects a ProfileWebFragment with a Provider of ProfileWebPresenter rather than a presenter, so
 * the fragment obtains presenters when it chooses. injectMembers delegates this single assignment
 * to injectViewModelProvider.
 */
package dk.meldenia.coopplus.profile.web;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileWebFragmentMembersInjector implements MembersInjector<ProfileWebFragment> {
  private final javax.inject.Provider<ProfileWebPresenter> viewModelProvider;

  public ProfileWebFragmentMembersInjector(javax.inject.Provider<ProfileWebPresenter> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ProfileWebFragment instance) {
    // No get() is called here, so injection creates no presenter.
    injectViewModelProvider(instance, viewModelProvider);
  }

  public static void injectViewModelProvider(ProfileWebFragment instance,
      Provider<ProfileWebPresenter> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
