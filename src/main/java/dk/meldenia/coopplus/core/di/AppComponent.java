package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.CoopApp;
import dk.meldenia.coopplus.auth.data.AuthPreferences;
import dk.meldenia.coopplus.core.CoreComponent;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.logging.CoreLoggingComponent;
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrar;
import dk.meldenia.coopplus.core.services.ForegroundTracker;
import dk.meldenia.coopplus.core.tracking.TrackingComponent;
import dk.meldenia.coopplus.core.tracking.TrackingManager;

/**
 * The application-wide component. CoopApp builds it through AppComponentBuilder and keeps it in
 * AppComponentHolder.
 */
public interface AppComponent extends CoreLoggingComponent, CoreComponent, TrackingComponent {
  void inject(CoopApp app);

  AuthPreferences authStorage();

  /**
   * Creates the logged-in scope (see DaggerComponentsManager).
   */
  MainSubcomponent.Factory mainSubcomponentFactory();

  /**
   * The session of the current user; isSessionValid() tells whether one is logged in.
   */
  AuthenticationManager sessionManager();

  AuthenticationManager authenticationManager();

  ForegroundTracker foregroundTracker();

  FcmTokenRegistrar fcmTokenRegistrar();

  TrackingManager getTracker();

  /**
   * Both modules must be set before build(); CoopApp sets them on one builder instance.
   */
  interface AppComponentBuilder {
    AppComponentBuilder appModule(AppModuleImpl appModule);

    AppComponentBuilder databaseComponent(DatabaseComponent databaseComponent);

    AppComponent build();
  }
}
