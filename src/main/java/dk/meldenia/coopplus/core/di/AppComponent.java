package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.CoopApp;
import dk.meldenia.coopplus.auth.data.AuthPreferences;

/**
 * The application-wide component. CoopApp builds it through AppComponentBuilder and keeps it in
 * AppComponentHolder.
 */
public interface AppComponent {
  void inject(CoopApp app);

  AuthPreferences authStorage();

  /**
   * Both modules must be set before build(); CoopApp sets them on one builder instance.
   */
  interface AppComponentBuilder {
    AppComponentBuilder appModule(AppModuleImpl appModule);

    AppComponentBuilder databaseComponent(DatabaseComponent databaseComponent);

    AppComponent build();
  }
}
