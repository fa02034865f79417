/*
 * Supplies ConsentRepositoryImpl through Dagger's Factory interface. Its providers are typed by
 * the remote and local consent interfaces, so the repository receives whichever implementations
 * the graph binds to those interfaces. get resolves the remote source, then the local one, and
 * passes both to newInstance.
 */
package dk.meldenia.coopplus.core.consent.repository;

import dk.meldenia.coopplus.core.consent.data.remote.ConsentRemoteDataSource;
import dk.meldenia.coopplus.core.consent.local.ConsentLocalProvider;

public final class ConsentRepositoryFactory implements dagger.internal.Factory<ConsentRepositoryImpl> {
  private final javax.inject.Provider<ConsentRemoteDataSource> remoteDataSource;

  private final javax.inject.Provider<ConsentLocalProvider> localSource;

  public ConsentRepositoryFactory(
      javax.inject.Provider<ConsentRemoteDataSource> remoteDataSource,
      javax.inject.Provider<ConsentLocalProvider> localSource) {
    this.remoteDataSource = remoteDataSource;
    this.localSource = localSource;
  }

  @Override
  public ConsentRepositoryImpl get() {
    // Both providers are resolved again on every call and a new repository is built each time; any
    // sharing must come from how the providers themselves are scoped.
    return newInstance(remoteDataSource.get(), localSource.get());
  }

  public static ConsentRepositoryFactory create(
      javax.inject.Provider<ConsentRemoteDataSource> remoteDataSource,
      javax.inject.Provider<ConsentLocalProvider> localSource) {
    return new ConsentRepositoryFactory(remoteDataSource, localSource);
  }

  public static ConsentRepositoryImpl newInstance(
      ConsentRemoteDataSource remoteDataSource, ConsentLocalProvider localSource) {
    return new ConsentRepositoryImpl(remoteDataSource, localSource);
  }
}
