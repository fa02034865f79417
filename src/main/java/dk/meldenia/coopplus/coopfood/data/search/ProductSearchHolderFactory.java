/*
 * Produces StockRepository objects from a ProductSearchWebService provider. get() resolves the
 * provider on each call, and newInstance passes the web service to the StockRepository
 * constructor, so a new repository is made every time.
 */
package dk.meldenia.coopplus.coopfood.data.search;

/**
 * Factory for {@link dk.meldenia.coopplus.coopfood.data.search.StockRepository}
 */
public final class ProductSearchHolderFactory implements dagger.internal.Factory<StockRepository> {
  private final javax.inject.Provider<ProductSearchWebService> webServiceProvider;

  public ProductSearchHolderFactory(javax.inject.Provider<ProductSearchWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public StockRepository get() {
    return newInstance(webServiceProvider.get());
  }

  public static ProductSearchHolderFactory create(javax.inject.Provider<ProductSearchWebService> webServiceProvider) {
    return new ProductSearchHolderFactory(webServiceProvider);
  }

  public static StockRepository newInstance(ProductSearchWebService webService) {
    // Takes a web service instance, not a provider.
    return new StockRepository(webService);
  }
}
