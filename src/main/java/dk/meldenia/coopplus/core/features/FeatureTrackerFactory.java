/*
 * Supplies SplitFeatureClient through Dagger's Factory interface. The Context and UserSession are
 * pulled from their providers on each get, but the RemoteLog provider is never resolved here.
 * Instead the provider itself is handed on, which is why newInstance takes a Provider in that
 * position.
 */
package dk.meldenia.coopplus.core.features;

import android.content.Context;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.logging.RemoteLog;

public final class FeatureTrackerFactory implements dagger.internal.Factory<SplitFeatureClient> {
  private final javax.inject.Provider<Context> context;

  private final javax.inject.Provider<RemoteLog> remoteLog;

  private final javax.inject.Provider<UserSession> user;

  public FeatureTrackerFactory(
      javax.inject.Provider<Context> context, javax.inject.Provider<RemoteLog> remoteLog, javax.inject.Provider<UserSession> user) {
    this.context = context;
    this.remoteLog = remoteLog;
    this.user = user;
  }

  @Override
  public SplitFeatureClient get() {
    // The log is passed as a provider so it is resolved lazily by the client.
    return newInstance(context.get(), remoteLog, user.get());
  }

  public static FeatureTrackerFactory create(
      javax.inject.Provider<Context> context, javax.inject.Provider<RemoteLog> remoteLog, javax.inject.Provider<UserSession> user) {
    return new FeatureTrackerFactory(context, remoteLog, user);
  }

  /**
   * Callers that build the client directly must likewise pass a provider for the log, not a
   * RemoteLog instance.
   */
  public static SplitFeatureClient newInstance(
      Context context, javax.inject.Provider<RemoteLog> remoteLog, UserSession user) {
    return new SplitFeatureClient(context, remoteLog, user);
  }
}
