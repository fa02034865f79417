/*
 * Fills three fields of a LoginOverviewActivity: its DispatchingAndroidInjector, its
 * CompletableProvider and a provider of LoginOverviewViewModel. injectMembers resolves the first
 * two to instances at once and stores the third unresolved. As a result, the view model is
 * obtained only when the activity asks for it.
 */
package dk.meldenia.coopplus.auth.loginoverview;

import dagger.android.DispatchingAndroidInjector;

import dk.meldenia.coopplus.core.CompletableProvider;

import javax.inject.Provider;

public final class LoginOverviewActivityInjector implements dagger.MembersInjector<LoginOverviewActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CompletableProvider> updateAppManagerProvider;

  private final Provider<LoginOverviewViewModel> viewModelProvider;

  public LoginOverviewActivityInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<CompletableProvider> updateAppManagerProvider, Provider<LoginOverviewViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.updateAppManagerProvider = updateAppManagerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(LoginOverviewActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    // injectViewModelFactory stores the resolved CompletableProvider in the activity's
    // updateAppManager field.
    injectViewModelFactory(instance, updateAppManagerProvider.get());
    // The provider itself is stored, not a view model, so nothing is built during injection.
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectAndroidInjector(LoginOverviewActivity activity,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Each of these setters assigns an activity field directly, so those fields cannot be private
    // and must be reachable from this package.
    activity.dispatchingAndroidInjector = androidInjector;
  }

  public static void injectViewModelFactory(LoginOverviewActivity activity,
      CompletableProvider updateAppManager) {
    activity.updateAppManager = updateAppManager;
  }

  public static void injectViewModel(LoginOverviewActivity activity,
      Provider<LoginOverviewViewModel> viewModelProvider) {
    activity.viewModelProvider = viewModelProvider;
  }
}
