/*
 * Creates AuthenticationManagerImpl from seven dependencies: an Android Context, an
 * AuthenticationListener, a ForegroundTracker, the AuthWebService, AuthPreferences, a UserSession
 * and a CleanableDatabase. Each dependency arrives as a Dagger provider, and create only stores
 * them in a new factory. get resolves all seven in constructor order and delegates to
 * provideAuthenticationManager. No dependency is passed on as a provider, so everything the
 * manager receives is obtained when it is built.
 */
package dk.meldenia.coopplus.auth.data;

import android.content.Context;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.auth.AuthenticationListener;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.database.CleanableDatabase;
import dk.meldenia.coopplus.core.services.ForegroundTracker;

import javax.inject.Provider;

public final class AuthenticationManagerFactory implements Factory<AuthenticationManagerImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the AuthenticationListener passed as the second constructor argument.
   */
  private final Provider<AuthenticationListener> authSettingsProvider;

  /**
   * Supplies the ForegroundTracker passed as the third constructor argument.
   */
  private final Provider<ForegroundTracker> sessionStoreProvider;

  private final Provider<AuthWebService> authWebServiceProvider;

  private final Provider<AuthPreferences> preferencesProvider;

  /**
   * Supplies the UserSession passed as the sixth constructor argument.
   */
  private final Provider<UserSession> userRepositoryProvider;

  /**
   * Supplies the CleanableDatabase, the last constructor argument.
   */
  private final Provider<CleanableDatabase> databaseProvider;

  public AuthenticationManagerFactory(Provider<Context> contextProvider,
      Provider<AuthenticationListener> authSettingsProvider,
      Provider<ForegroundTracker> sessionStoreProvider,
      Provider<AuthWebService> authWebServiceProvider,
      Provider<AuthPreferences> preferencesProvider,
      Provider<UserSession> userRepositoryProvider,
      Provider<CleanableDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.authSettingsProvider = authSettingsProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.authWebServiceProvider = authWebServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AuthenticationManagerImpl get() {
    // Argument order must match the AuthenticationManagerImpl constructor; match each argument by
    // its type rather than by the provider field's name. Each provider is asked again on every get
    // call.
    return provideAuthenticationManager(contextProvider.get(), authSettingsProvider.get(), sessionStoreProvider.get(), authWebServiceProvider.get(), preferencesProvider.get(), userRepositoryProvider.get(), databaseProvider.get());
  }

  public static AuthenticationManagerFactory create(Provider<Context> contextProvider,
      Provider<AuthenticationListener> authSettingsProvider,
      Provider<ForegroundTracker> sessionStoreProvider,
      Provider<AuthWebService> authWebServiceProvider,
      Provider<AuthPreferences> preferencesProvider,
      Provider<UserSession> userRepositoryProvider,
      Provider<CleanableDatabase> databaseProvider) {
    return new AuthenticationManagerFactory(contextProvider, authSettingsProvider, sessionStoreProvider, authWebServiceProvider, preferencesProvider, userRepositoryProvider, databaseProvider);
  }

  /**
   * Usable without a factory instance; it only forwards its seven arguments to the constructor, in
   * the same order.
   */
  public static AuthenticationManagerImpl provideAuthenticationManager(Context context,
      AuthenticationListener authSettings, ForegroundTracker sessionStore, AuthWebService authWebService, AuthPreferences preferences, UserSession userRepository, CleanableDatabase database) {
    return new AuthenticationManagerImpl(context, authSettings, sessionStore, authWebService, preferences, userRepository, database);
  }
}
