package dk.meldenia.coopplus.coopfood.data.history;

/**
 * Factory for {@link OrderHistoryRepository}
 */
public final class OrderHistoryDataSourceFactory implements h.b.d<OrderHistoryRepository> {
  private final k.a.a<OrderHistoryWebService> webServiceProvider;

  public OrderHistoryDataSourceFactory(k.a.a<OrderHistoryWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static OrderHistoryDataSourceFactory create(k.a.a<OrderHistoryWebService> webServiceProvider) {
    return new OrderHistoryDataSourceFactory(webServiceProvider);
  }

  /**
   * This is the path for callers outside the factory. A null webservice is passed through as is.
   */
  public static OrderHistoryRepository newInstance(OrderHistoryWebService webservice) {
    return new OrderHistoryRepository(webservice);
  }

  /**
   * The web service is resolved on every call, so each OrderHistoryRepository receives whatever
   * instance webServiceProvider returns at that time.
   */
  @Override
  public OrderHistoryRepository get() {
    return newInstance(webServiceProvider.get());
  }
}
