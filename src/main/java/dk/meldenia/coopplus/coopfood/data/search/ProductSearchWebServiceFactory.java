/*
 * Creates ProductSearchWebService objects for Dagger. The constructor and create only capture
 * three providers. Each get() call resolves the ResponseSource and the log interceptor builder,
 * then hands them, with the AuthorizedApiFactory provider still unresolved, to newInstance, which
 * calls the web service constructor.
 */
package dk.meldenia.coopplus.coopfood.data.search;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

/**
 * Factory for {@link ProductSearchWebService}
 */
public final class ProductSearchWebServiceFactory implements dagger.internal.Factory<ProductSearchWebService> {
  /**
   * Supplies the ResponseSource that becomes the web service's first constructor argument, despite
   * its session name.
   */
  private final javax.inject.Provider<ResponseSource> sessionProvider;

  private final javax.inject.Provider<AuthorizedApiFactory> authProvider;

  private final javax.inject.Provider<RemoteLogInterceptorBuilder> loggerBuilderProvider;

  public ProductSearchWebServiceFactory(javax.inject.Provider<ResponseSource> sessionProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<RemoteLogInterceptorBuilder> loggerBuilderProvider) {
    this.sessionProvider = sessionProvider;
    this.authProvider = authProvider;
    this.loggerBuilderProvider = loggerBuilderProvider;
  }

  @Override
  public ProductSearchWebService get() {
    // Only two of the three providers are resolved here, left to right; authProvider.get() is not
    // called, and every call yields a new web service.
    return newInstance(sessionProvider.get(), authProvider, loggerBuilderProvider.get());
  }

  public static ProductSearchWebServiceFactory create(javax.inject.Provider<ResponseSource> sessionProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<RemoteLogInterceptorBuilder> loggerBuilderProvider) {
    return new ProductSearchWebServiceFactory(sessionProvider, authProvider, loggerBuilderProvider);
  }

  /**
   * This takes the Provider handle for AuthorizedApiFactory, not an instance. Keep that shape when
   * changing the signature.
   */
  public static ProductSearchWebService newInstance(ResponseSource volley,
      javax.inject.Provider<AuthorizedApiFactory> authProvider, RemoteLogInterceptorBuilder loggerBuilder) {
    return new ProductSearchWebService(volley, authProvider, loggerBuilder);
  }
}
