package dk.meldenia.coopplus.auth.loginoverview;

import dagger.android.DispatchingAndroidInjector;

import dk.meldenia.coopplus.core.CompletableProvider;

import javax.inject.Provider;

public final class LoginOverviewActivityInjector implements dagger.MembersInjector<LoginOverviewActivity> {
  /**
   * Each method writes one activity field directly, so these fields must stay accessible from this
   * package and be set before the activity reads them.
   */
  public static void injectAndroidInjector(LoginOverviewActivity activity,
      DispatchingAndroidInjector<Object> androidInjector) {
    activity.dispatchingAndroidInjector = androidInjector;
  }

  public static void injectViewModelFactory(LoginOverviewActivity activity,
      CompletableProvider updateAppManager) {
    // Sets updateAppManager, the only field this method touches.
    activity.updateAppManager = updateAppManager;
  }

  public static void injectViewModel(LoginOverviewActivity activity,
      Provider<LoginOverviewViewModel> viewModelProvider) {
    activity.viewModelProvider = viewModelProvider;
  }
}
