/*
 * Gives PasswordChangeActivity a provider of PasswordChangeViewModel instead of an instance, so
 * the activity obtains the view model when it needs it.
 */
package dk.meldenia.coopplus.auth.passwordchange;

import javax.inject.Provider;

public final class PasswordChangeActivityInjector implements dagger.MembersInjector<PasswordChangeActivity> {
  private final Provider<PasswordChangeViewModel> viewModelProvider;

  public PasswordChangeActivityInjector(Provider<PasswordChangeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PasswordChangeActivity instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(PasswordChangeActivity activity,
      Provider<PasswordChangeViewModel> viewModelProvider) {
    // This is a direct field write, so the activity's field must be reachable from this package.
    activity.viewModelProvider = viewModelProvider;
  }
}
