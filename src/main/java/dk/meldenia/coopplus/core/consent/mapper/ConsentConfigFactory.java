/*
 * Supplies ConsentEntityMapper objects, which need no dependencies; create returns the one shared
 * factory from a lazily loaded holder class, and each get constructs a new mapper.
 */
package dk.meldenia.coopplus.core.consent.mapper;

public final class ConsentConfigFactory implements dagger.internal.Factory<ConsentEntityMapper> {
  @Override
  public ConsentEntityMapper get() {
    return newInstance();
  }

  public static ConsentConfigFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static ConsentEntityMapper newInstance() {
    return new ConsentEntityMapper();
  }

  private static final class SingletonHolder {
    private static final ConsentConfigFactory INSTANCE = new ConsentConfigFactory();
  }
}
