/*
 * Creates FoodConfigWebService objects for Dagger. get() resolves the ResponseSource and
 * RemoteLogInterceptorBuilder providers but forwards the AuthorizedApiFactory provider untouched,
 * so the web service gets a handle it can query later rather than a ready instance. create and the
 * constructor only capture the three providers.
 */
package dk.meldenia.coopplus.coopfood.data.config;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

/**
 * Factory for {@link dk.meldenia.coopplus.coopfood.data.config.FoodConfigWebService}
 */
public final class FoodConfigWebServiceFactory implements dagger.internal.Factory<FoodConfigWebService> {
  /**
   * Named for a session, but it supplies the ResponseSource passed as the first constructor
   * argument.
   */
  private final javax.inject.Provider<ResponseSource> sessionProvider;

  private final javax.inject.Provider<AuthorizedApiFactory> authProvider;

  private final javax.inject.Provider<RemoteLogInterceptorBuilder> loggerBuilderProvider;

  public FoodConfigWebServiceFactory(javax.inject.Provider<ResponseSource> sessionProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<RemoteLogInterceptorBuilder> loggerBuilderProvider) {
    this.sessionProvider = sessionProvider;
    this.authProvider = authProvider;
    this.loggerBuilderProvider = loggerBuilderProvider;
  }

  @Override
  public FoodConfigWebService get() {
    // This method never calls authProvider.get(); only the other two providers are resolved, on
    // every call, ResponseSource first.
    return newInstance(sessionProvider.get(), authProvider, loggerBuilderProvider.get());
  }

  public static FoodConfigWebServiceFactory create(javax.inject.Provider<ResponseSource> sessionProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<RemoteLogInterceptorBuilder> loggerBuilderProvider) {
    return new FoodConfigWebServiceFactory(sessionProvider, authProvider, loggerBuilderProvider);
  }

  /**
   * The second parameter is the Provider handle itself, not an AuthorizedApiFactory instance.
   * Changing that shape changes when the lookup happens.
   */
  public static FoodConfigWebService newInstance(ResponseSource volley,
      javax.inject.Provider<AuthorizedApiFactory> authProvider, RemoteLogInterceptorBuilder loggerBuilder) {
    return new FoodConfigWebService(volley, authProvider, loggerBuilder);
  }
}
