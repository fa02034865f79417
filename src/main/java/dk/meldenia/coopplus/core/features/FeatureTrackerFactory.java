package dk.meldenia.coopplus.core.features;

import android.content.Context;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.logging.RemoteLog;

/**
 * Context and user are resolved per get() call, and each call creates its own SplitFeatureClient.
 */
public final class FeatureTrackerFactory implements h.b.d<SplitFeatureClient> {
  private final k.a.a<Context> context;

  private final k.a.a<RemoteLog> remoteLog;

  private final k.a.a<UserSession> user;

  public FeatureTrackerFactory(
      k.a.a<Context> context, k.a.a<RemoteLog> remoteLog, k.a.a<UserSession> user) {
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
      k.a.a<Context> context, k.a.a<RemoteLog> remoteLog, k.a.a<UserSession> user) {
    return new FeatureTrackerFactory(context, remoteLog, user);
  }

  /**
   * Takes the log holder itself, not a RemoteLog, unlike context and user, which arrive already
   * resolved.
   */
  public static SplitFeatureClient newInstance(
      Context context, k.a.a<RemoteLog> remoteLog, UserSession user) {
    return new SplitFeatureClient(context, remoteLog, user);
  }
}
