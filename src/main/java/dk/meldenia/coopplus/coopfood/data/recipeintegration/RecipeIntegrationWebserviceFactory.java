/*
 * Creates RecipeIntegrationWebservice objects for Dagger from three providers captured by the
 * constructor or by create. The ResponseSource and the log interceptor builder are resolved on
 * each get() call. The AuthorizedApiFactory provider travels as a handle into newInstance and then
 * into the web service constructor. newInstance can be called on its own, but it still needs a
 * Provider, not an AuthorizedApiFactory instance.
 */
package dk.meldenia.coopplus.coopfood.data.recipeintegration;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

/**
 * Factory for {@link dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationWebservice}
 */
public final class RecipeIntegrationWebserviceFactory implements dagger.internal.Factory<RecipeIntegrationWebservice> {
  /**
   * Holds the ResponseSource provider; the session name does not match the type.
   */
  private final javax.inject.Provider<ResponseSource> sessionProvider;

  private final javax.inject.Provider<AuthorizedApiFactory> authProvider;

  private final javax.inject.Provider<RemoteLogInterceptorBuilder> loggerBuilderProvider;

  public RecipeIntegrationWebserviceFactory(javax.inject.Provider<ResponseSource> sessionProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<RemoteLogInterceptorBuilder> loggerBuilderProvider) {
    this.sessionProvider = sessionProvider;
    this.authProvider = authProvider;
    // No null checks are made here. A null sessionProvider or loggerBuilderProvider only surfaces
    // as a NullPointerException when get() resolves it.
    this.loggerBuilderProvider = loggerBuilderProvider;
  }

  /**
   * Only the ResponseSource and the log builder are resolved here. authProvider is handed on as
   * the Provider handle, so resolving AuthorizedApiFactory is left to RecipeIntegrationWebservice.
   */
  @Override
  public RecipeIntegrationWebservice get() {
    return newInstance(sessionProvider.get(), authProvider, loggerBuilderProvider.get());
  }

  public static RecipeIntegrationWebserviceFactory create(javax.inject.Provider<ResponseSource> sessionProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<RemoteLogInterceptorBuilder> loggerBuilderProvider) {
    return new RecipeIntegrationWebserviceFactory(sessionProvider, authProvider,
        loggerBuilderProvider);
  }

  public static RecipeIntegrationWebservice newInstance(ResponseSource volley,
      javax.inject.Provider<AuthorizedApiFactory> authProvider, RemoteLogInterceptorBuilder loggerBuilder) {
    return new RecipeIntegrationWebservice(volley, authProvider, loggerBuilder);
  }
}
