/*
 * Creates CrashReportingManager instances from an AuthenticationManager and a UuidManager. The
 * constructor only stores the two providers. get() takes a value from each and passes them to
 * newInstance, which calls the CrashReportingManager constructor directly, with no module method
 * or null check in between.
 */
package dk.meldenia.coopplus.core.logging;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.uuid.UuidManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashReportingManager_Factory implements Factory<CrashReportingManager> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<UuidManager> uuidProvider;

  public CrashReportingManager_Factory(Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UuidManager> uuidProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.uuidProvider = uuidProvider;
  }

  @Override
  public CrashReportingManager get() {
    // A new CrashReportingManager is built on every call, and this class keeps none of them.
    return newInstance(authenticationManagerProvider.get(), uuidProvider.get());
  }

  public static CrashReportingManager_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UuidManager> uuidProvider) {
    return new CrashReportingManager_Factory(authenticationManagerProvider, uuidProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build a manager without a factory
   * object.
   */
  public static CrashReportingManager newInstance(AuthenticationManager authenticationManager,
      UuidManager uuid) {
    return new CrashReportingManager(authenticationManager, uuid);
  }
}
