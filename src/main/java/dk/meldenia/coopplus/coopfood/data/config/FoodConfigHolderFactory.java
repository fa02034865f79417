/*
 * Supplies ConfigResultMapper instances for Dagger: get() resolves the CfConfigRepository provider
 * and hands the result to newInstance, which calls the constructor. newInstance can also be used
 * directly with a repository already in hand.
 */
package dk.meldenia.coopplus.coopfood.data.config;

/**
 * Factory for {@link dk.meldenia.coopplus.coopfood.data.config.ConfigResultMapper}
 */
public final class FoodConfigHolderFactory implements dagger.internal.Factory<ConfigResultMapper> {
  private final javax.inject.Provider<CfConfigRepository> repositoryProvider;

  public FoodConfigHolderFactory(javax.inject.Provider<CfConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfigResultMapper get() {
    return newInstance(repositoryProvider.get());
  }

  public static FoodConfigHolderFactory create(javax.inject.Provider<CfConfigRepository> repositoryProvider) {
    return new FoodConfigHolderFactory(repositoryProvider);
  }

  public static ConfigResultMapper newInstance(CfConfigRepository repository) {
    return new ConfigResultMapper(repository);
  }
}
