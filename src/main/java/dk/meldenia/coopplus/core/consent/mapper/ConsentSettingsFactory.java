/*
 * Supplies RemoteConsentMapper objects, which need no dependencies; create returns the one shared
 * factory from a lazily loaded holder class, and each get constructs a new mapper.
 */
package dk.meldenia.coopplus.core.consent.mapper;

public final class ConsentSettingsFactory implements dagger.internal.Factory<RemoteConsentMapper> {
  @Override
  public RemoteConsentMapper get() {
    return newInstance();
  }

  public static ConsentSettingsFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static RemoteConsentMapper newInstance() {
    return new RemoteConsentMapper();
  }

  private static final class SingletonHolder {
    private static final ConsentSettingsFactory INSTANCE = new ConsentSettingsFactory();
  }
}
