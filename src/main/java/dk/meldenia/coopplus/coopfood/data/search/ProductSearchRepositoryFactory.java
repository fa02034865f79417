/*
 * Builds ProductSearchRepository objects from a ProductSearchWebService provider and a
 * FoodPreferences provider. get() resolves both, web service first, and passes them to
 * newInstance, which calls the constructor in that same order.
 */
package dk.meldenia.coopplus.coopfood.data.search;

import dk.meldenia.coopplus.coopfood.preferences.FoodPreferences;

/**
 * Factory for {@link ProductSearchRepository}
 */
public final class ProductSearchRepositoryFactory implements dagger.internal.Factory<ProductSearchRepository> {
  private final javax.inject.Provider<ProductSearchWebService> webServiceProvider;

  /**
   * Named for an interactor, but typed as FoodPreferences; newInstance likewise calls its
   * FoodPreferences argument productSearchInteractor.
   */
  private final javax.inject.Provider<FoodPreferences> interactorProvider;

  public ProductSearchRepositoryFactory(javax.inject.Provider<ProductSearchWebService> webServiceProvider,
      javax.inject.Provider<FoodPreferences> interactorProvider) {
    this.webServiceProvider = webServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProductSearchRepository get() {
    // If the web service provider fails, the preferences provider is never asked.
    return newInstance(webServiceProvider.get(), interactorProvider.get());
  }

  public static ProductSearchRepositoryFactory create(javax.inject.Provider<ProductSearchWebService> webServiceProvider,
      javax.inject.Provider<FoodPreferences> interactorProvider) {
    return new ProductSearchRepositoryFactory(webServiceProvider, interactorProvider);
  }

  public static ProductSearchRepository newInstance(ProductSearchWebService webService,
      FoodPreferences productSearchInteractor) {
    return new ProductSearchRepository(webService, productSearchInteractor);
  }
}
