/*
 * Dagger factory for SplashViewModel. It holds a provider for each of the seven constructor
 * dependencies. get resolves all seven providers on every call and passes them to newInstance, so
 * each call returns a new view model. Whether the dependencies are shared depends on each
 * provider's scope. create only wraps the providers, and newInstance builds directly from values
 * that are already resolved.
 */
package dk.meldenia.coopplus.splash;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.navigation.shortcut.ShortcutReporter;
import dk.meldenia.coopplus.core.prefs.AppPreferences;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<ShortcutReporter> shortcutReporterProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<FeatureToggles> featureProvider;

  private final Provider<DialogPresenter> dialogsProvider;

  private final Provider<SplashNavigator> navigatorProvider;

  private final Provider<Gson> gsonProvider;

  public SplashViewModelFactory(Provider<AuthenticationManager> authManagerProvider,
      Provider<ShortcutReporter> shortcutReporterProvider, Provider<AppPreferences> settingsProvider,
      Provider<FeatureToggles> featureProvider, Provider<DialogPresenter> dialogsProvider,
      Provider<SplashNavigator> navigatorProvider, Provider<Gson> gsonProvider) {
    this.authManagerProvider = authManagerProvider;
    this.shortcutReporterProvider = shortcutReporterProvider;
    this.settingsProvider = settingsProvider;
    this.featureProvider = featureProvider;
    this.dialogsProvider = dialogsProvider;
    this.navigatorProvider = navigatorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are resolved in the order of the newInstance parameters, and each one is
    // resolved again on every call.
    return newInstance(authManagerProvider.get(), shortcutReporterProvider.get(), settingsProvider.get(), featureProvider.get(), dialogsProvider.get(), navigatorProvider.get(), gsonProvider.get());
  }

  public static SplashViewModelFactory create(Provider<AuthenticationManager> authManagerProvider,
      Provider<ShortcutReporter> shortcutReporterProvider, Provider<AppPreferences> settingsProvider,
      Provider<FeatureToggles> featureProvider, Provider<DialogPresenter> dialogsProvider,
      Provider<SplashNavigator> navigatorProvider, Provider<Gson> gsonProvider) {
    // Nothing is resolved here; the providers are only stored for later get calls.
    return new SplashViewModelFactory(authManagerProvider, shortcutReporterProvider, settingsProvider, featureProvider, dialogsProvider, navigatorProvider, gsonProvider);
  }

  /**
   * The parameter order must match the SplashViewModel constructor, because every argument is
   * passed by position.
   */
  public static SplashViewModel newInstance(AuthenticationManager authManager,
      ShortcutReporter shortcutHelper, AppPreferences appPreferences,
      FeatureToggles featureManager, DialogPresenter dialogPresenter, SplashNavigator navigator,
      Gson gson) {
    return new SplashViewModel(authManager, shortcutHelper, appPreferences, featureManager, dialogPresenter, navigator, gson);
  }
}
