/*
 * Injects SplashActivity by storing the given provider in its viewModelProvider field.
 * injectMembers and the static helper give the same result.
 */
package dk.meldenia.coopplus.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashViewModel> viewModelProvider;

  public SplashActivityMembersInjector(Provider<SplashViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  public static void injectViewModelProvider(SplashActivity instance,
      Provider<SplashViewModel> viewModelProvider) {
    // Only the provider is stored; a SplashViewModel is resolved when the activity calls get on
    // it.
    instance.viewModelProvider = viewModelProvider;
  }
}
