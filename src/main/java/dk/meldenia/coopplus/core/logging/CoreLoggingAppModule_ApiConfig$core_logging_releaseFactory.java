/*
 * Exposes the module's RemoteLogApiConfig. get() and the static method both delegate to
 * apiConfig$main and reject a null result.
 */
package dk.meldenia.coopplus.core.logging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreLoggingAppModule_ApiConfig$core_logging_releaseFactory implements Factory<RemoteLogApiConfig> {
  private final CoreLoggingAppModule module;

  public CoreLoggingAppModule_ApiConfig$core_logging_releaseFactory(CoreLoggingAppModule module) {
    this.module = module;
  }

  @Override
  public RemoteLogApiConfig get() {
    return apiConfig$core_logging_release(module);
  }

  public static CoreLoggingAppModule_ApiConfig$core_logging_releaseFactory create(CoreLoggingAppModule module) {
    return new CoreLoggingAppModule_ApiConfig$core_logging_releaseFactory(module);
  }

  public static RemoteLogApiConfig apiConfig$core_logging_release(CoreLoggingAppModule instance) {
    // checkNotNullFromProvides throws if apiConfig$main returns null, so callers get a non-null
    // config or an exception.
    return Preconditions.checkNotNullFromProvides(instance.apiConfig$main());
  }
}
