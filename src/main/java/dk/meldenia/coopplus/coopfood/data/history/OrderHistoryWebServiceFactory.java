package dk.meldenia.coopplus.coopfood.data.history;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

/**
 * Factory for {@link OrderHistoryWebService}
 */
public final class OrderHistoryWebServiceFactory implements h.b.d<OrderHistoryWebService> {
  private final k.a.a<ResponseSource> sessionProvider;

  private final k.a.a<AuthorizedApiFactory> authProvider;

  private final k.a.a<RemoteLogInterceptorBuilder> loggerBuilderProvider;

  public OrderHistoryWebServiceFactory(k.a.a<ResponseSource> sessionProvider,
      k.a.a<AuthorizedApiFactory> authProvider,
      k.a.a<RemoteLogInterceptorBuilder> loggerBuilderProvider) {
    this.sessionProvider = sessionProvider;
    this.authProvider = authProvider;
    this.loggerBuilderProvider = loggerBuilderProvider;
  }

  /**
   * The ResponseSource and the log builder are resolved now. authProvider goes to
   * OrderHistoryWebService unresolved, which leaves any AuthorizedApiFactory lookup to that class.
   */
  @Override
  public OrderHistoryWebService get() {
    return newInstance(sessionProvider.get(), authProvider, loggerBuilderProvider.get());
  }

  public static OrderHistoryWebServiceFactory create(k.a.a<ResponseSource> sessionProvider,
      k.a.a<AuthorizedApiFactory> authProvider,
      k.a.a<RemoteLogInterceptorBuilder> loggerBuilderProvider) {
    return new OrderHistoryWebServiceFactory(sessionProvider, authProvider, loggerBuilderProvider);
  }

  /**
   * This takes the k.a.a handle for AuthorizedApiFactory rather than an instance, so callers must
   * not resolve it first.
   */
  public static OrderHistoryWebService newInstance(ResponseSource volley,
      k.a.a<AuthorizedApiFactory> authProvider, RemoteLogInterceptorBuilder loggerBuilder) {
    return new OrderHistoryWebService(volley, authProvider, loggerBuilder);
  }
}
