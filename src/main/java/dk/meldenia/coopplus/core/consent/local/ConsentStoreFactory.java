/*
 * Supplies ConsentLocalProviderImpl through Dagger's Factory interface. It keeps providers for a
 * ConsentDao and a ConsentEntityMapper. Each get resolves both, dao first, and newInstance builds
 * a new ConsentLocalProviderImpl on every call, with no caching in this class.
 */
package dk.meldenia.coopplus.core.consent.local;

import dk.meldenia.coopplus.core.consent.mapper.ConsentEntityMapper;

public final class ConsentStoreFactory implements dagger.internal.Factory<ConsentLocalProviderImpl> {
  private final javax.inject.Provider<ConsentDao> dao;

  private final javax.inject.Provider<ConsentEntityMapper> mapper;

  public ConsentStoreFactory(javax.inject.Provider<ConsentDao> dao, javax.inject.Provider<ConsentEntityMapper> mapper) {
    this.dao = dao;
    this.mapper = mapper;
  }

  @Override
  public ConsentLocalProviderImpl get() {
    return newInstance(dao.get(), mapper.get());
  }

  public static ConsentStoreFactory create(
      javax.inject.Provider<ConsentDao> dao, javax.inject.Provider<ConsentEntityMapper> mapper) {
    return new ConsentStoreFactory(dao, mapper);
  }

  public static ConsentLocalProviderImpl newInstance(
      ConsentDao dao, ConsentEntityMapper mapper) {
    return new ConsentLocalProviderImpl(dao, mapper);
  }
}
