/*
 * Creates OrderHistoryWebService objects. The constructor stores three providers. Each get() call
 * resolves the ResponseSource and the log interceptor builder, then passes those two instances,
 * together with the untouched AuthorizedApiFactory provider, to newInstance, which calls the web
 * service constructor.
 */
package dk.meldenia.coopplus.coopfood.data.history;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

/**
 * Factory for {@link OrderHistoryWebService}
 */
public final class OrderHistoryWebServiceFactory implements dagger.internal.Factory<OrderHistoryWebService> {
  /**
   * Supplies the ResponseSource, despite the session in its name.
   */
  private final javax.inject.Provider<ResponseSource> sessionProvider;

  private final javax.inject.Provider<AuthorizedApiFactory> authProvider;

  private final javax.inject.Provider<RemoteLogInterceptorBuilder> loggerBuilderProvider;

  public OrderHistoryWebServiceFactory(javax.inject.Provider<ResponseSource> sessionProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<RemoteLogInterceptorBuilder> loggerBuilderProvider) {
    this.sessionProvider = sessionProvider;
    // Kept as a provider because get() forwards it rather than resolving it.
    this.authProvider = authProvider;
    this.loggerBuilderProvider = loggerBuilderProvider;
  }

  @Override
  public OrderHistoryWebService get() {
    // The authProvider argument is the field itself, not authProvider.get(). The ResponseSource is
    // resolved before the log builder, and an exception from either stops construction.
    return newInstance(sessionProvider.get(), authProvider, loggerBuilderProvider.get());
  }

  public static OrderHistoryWebServiceFactory create(javax.inject.Provider<ResponseSource> sessionProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<RemoteLogInterceptorBuilder> loggerBuilderProvider) {
    return new OrderHistoryWebServiceFactory(sessionProvider, authProvider, loggerBuilderProvider);
  }

  /**
   * This takes the Provider handle for AuthorizedApiFactory rather than an instance, so callers must
   * not resolve it first.
   */
  public static OrderHistoryWebService newInstance(ResponseSource volley,
      javax.inject.Provider<AuthorizedApiFactory> authProvider, RemoteLogInterceptorBuilder loggerBuilder) {
    return new OrderHistoryWebService(volley, authProvider, loggerBuilder);
  }
}
