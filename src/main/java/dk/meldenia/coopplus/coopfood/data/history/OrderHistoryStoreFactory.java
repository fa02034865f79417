package dk.meldenia.coopplus.coopfood.data.history;

/**
 * Factory for {@link OrderStatusProvider}
 */
public final class OrderHistoryStoreFactory implements dagger.internal.Factory<OrderStatusProvider> {
  private final javax.inject.Provider<OrderHistoryRepository> repositoryProvider;

  public OrderHistoryStoreFactory(javax.inject.Provider<OrderHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call yields a new OrderStatusProvider wrapping the OrderHistoryRepository resolved at
   * that moment.
   */
  @Override
  public OrderStatusProvider get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrderHistoryStoreFactory create(javax.inject.Provider<OrderHistoryRepository> repositoryProvider) {
    return new OrderHistoryStoreFactory(repositoryProvider);
  }

  /**
   * This bypasses the Provider handle. The given repository goes straight to the constructor without
   * checks.
   */
  public static OrderStatusProvider newInstance(OrderHistoryRepository repository) {
    return new OrderStatusProvider(repository);
  }
}
