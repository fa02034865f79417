/*
 * Builds a MigrationManager by passing SharedPreferences, resolved from its provider on each
 * get(), to the AppModule's createMigrationManager, whose result must be non-null.
 */
package dk.meldenia.coopplus.core.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.migration.MigrationManager;
import javax.inject.Provider;

public final class MigrationManagerFactory implements Factory<MigrationManager> {
  private final AppModule module;

  /**
   * Read once per get() call and handed straight to the module, so the preferences in use are
   * whatever this provider yields at that moment.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public MigrationManagerFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MigrationManager get() {
    return provideMigrationManager(module, preferencesProvider.get());
  }

  public static MigrationManagerFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new MigrationManagerFactory(module, preferencesProvider);
  }

  public static MigrationManager provideMigrationManager(AppModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.createMigrationManager(preferences));
  }
}
