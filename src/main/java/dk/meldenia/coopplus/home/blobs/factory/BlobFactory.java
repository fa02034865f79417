/*
 * Builds StampsBlob instances for Dagger. The constructor and create only store six providers, and
 * nothing is resolved until get. get then pulls one value from each provider and passes them to
 * newInstance, which calls the StampsBlob constructor in the same order. No StampsBlob is kept
 * here, so each get yields a new one. Whether the dependencies are shared between calls depends on
 * how each provider is scoped.
 */
package dk.meldenia.coopplus.home.blobs.factory;

import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.home.HomeNavigator;
import dk.meldenia.coopplus.stamps.data.StampsRepository;

public final class BlobFactory implements dagger.internal.Factory<StampsBlob> {
  private final javax.inject.Provider<AccountRepository> accountRepositoryProvider;

  private final javax.inject.Provider<StampsRepository> stampRepositoryProvider;

  /**
   * Supplies the ColorResources passed third to StampsBlob.
   */
  private final javax.inject.Provider<ColorResources> archProvider;

  /**
   * Supplies the StringResolver passed fourth to StampsBlob.
   */
  private final javax.inject.Provider<StringResolver> coreProvider;

  private final javax.inject.Provider<FeatureToggles> featuresProvider;

  /**
   * Supplies the HomeNavigator passed last to StampsBlob.
   */
  private final javax.inject.Provider<HomeNavigator> homeScopeProvider;

  public BlobFactory(javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<StampsRepository> stampRepositoryProvider, javax.inject.Provider<ColorResources> archProvider,
      javax.inject.Provider<StringResolver> coreProvider, javax.inject.Provider<FeatureToggles> featuresProvider, javax.inject.Provider<HomeNavigator> homeScopeProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.stampRepositoryProvider = stampRepositoryProvider;
    this.archProvider = archProvider;
    this.coreProvider = coreProvider;
    this.featuresProvider = featuresProvider;
    this.homeScopeProvider = homeScopeProvider;
  }

  /**
   * Static entry point that only wraps the providers, the same as calling the constructor.
   */
  public static BlobFactory create(javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<StampsRepository> stampRepositoryProvider, javax.inject.Provider<ColorResources> archProvider,
      javax.inject.Provider<StringResolver> coreProvider, javax.inject.Provider<FeatureToggles> featuresProvider, javax.inject.Provider<HomeNavigator> homeScopeProvider) {
    return new BlobFactory(accountRepositoryProvider, stampRepositoryProvider, archProvider, coreProvider, featuresProvider, homeScopeProvider);
  }

  /**
   * Builds from already resolved values and skips the providers. The argument order must match the
   * StampsBlob constructor.
   */
  public static StampsBlob newInstance(AccountRepository accountRepository,
      StampsRepository stampRepository, ColorResources arch, StringResolver core, FeatureToggles features, HomeNavigator navigator) {
    return new StampsBlob(accountRepository, stampRepository, arch, core, features, navigator);
  }

  @Override
  public StampsBlob get() {
    // Java evaluates the arguments left to right, so the providers are resolved in this order on
    // every call.
    return newInstance(accountRepositoryProvider.get(), stampRepositoryProvider.get(), archProvider.get(), coreProvider.get(), featuresProvider.get(), homeScopeProvider.get());
  }
}
