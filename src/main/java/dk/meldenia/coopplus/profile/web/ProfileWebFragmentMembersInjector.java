package dk.meldenia.coopplus.profile.web;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the provider itself, not a presenter, so the fragment decides when a ProfileWebPresenter
 * is created.
 */
public final class ProfileWebFragmentMembersInjector implements MembersInjector<ProfileWebFragment> {
  public static void injectViewModelProvider(ProfileWebFragment instance,
      Provider<ProfileWebPresenter> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
