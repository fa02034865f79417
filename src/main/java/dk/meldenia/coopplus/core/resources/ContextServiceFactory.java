package dk.meldenia.coopplus.core.resources;

import android.content.Context;

/**
 * get() reads contextProvider once per call and wraps that Context in a new StringResolver; no
 * instance is kept.
 */
public final class ContextServiceFactory implements h.b.d<StringResolver> {
  private final k.a.a<Context> contextProvider;

  public ContextServiceFactory(k.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(k.a.a<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static StringResolver newInstance(Context context) {
    return new StringResolver(context);
  }

  @Override
  public StringResolver get() {
    return newInstance(contextProvider.get());
  }
}
