/*
 * Produces OrderHistoryRepository objects for Dagger by resolving the OrderHistoryWebService
 * provider in get() and passing the result to newInstance, which calls the constructor. create and
 * the constructor only store the provider, so nothing is resolved until get() runs.
 */
package dk.meldenia.coopplus.coopfood.data.history;

/**
 * Factory for {@link OrderHistoryRepository}
 */
public final class OrderHistoryDataSourceFactory implements dagger.internal.Factory<OrderHistoryRepository> {
  private final javax.inject.Provider<OrderHistoryWebService> webServiceProvider;

  public OrderHistoryDataSourceFactory(javax.inject.Provider<OrderHistoryWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static OrderHistoryDataSourceFactory create(javax.inject.Provider<OrderHistoryWebService> webServiceProvider) {
    return new OrderHistoryDataSourceFactory(webServiceProvider);
  }

  public static OrderHistoryRepository newInstance(OrderHistoryWebService webservice) {
    return new OrderHistoryRepository(webservice);
  }

  @Override
  public OrderHistoryRepository get() {
    return newInstance(webServiceProvider.get());
  }
}
