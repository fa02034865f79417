package dk.meldenia.coopplus.core.resources;

import android.content.Context;

/**
 * get() reads contextProvider once per call and wraps that Context in a new DimensionResolver; no
 * instance is kept.
 */
public final class ContextStoreFactory implements h.b.d<DimensionResolver> {
  private final k.a.a<Context> contextProvider;

  public ContextStoreFactory(k.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextStoreFactory create(k.a.a<Context> contextProvider) {
    return new ContextStoreFactory(contextProvider);
  }

  public static DimensionResolver newInstance(Context context) {
    return new DimensionResolver(context);
  }

  @Override
  public DimensionResolver get() {
    return newInstance(contextProvider.get());
  }
}
