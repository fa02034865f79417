package dk.meldenia.coopplus.coopfood.data.recipeintegration;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

/**
 * Factory for {@link dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationWebservice}
 */
public final class RecipeIntegrationWebserviceFactory implements h.b.d<RecipeIntegrationWebservice> {
  private final k.a.a<ResponseSource> sessionProvider;

  private final k.a.a<AuthorizedApiFactory> authProvider;

  private final k.a.a<RemoteLogInterceptorBuilder> loggerBuilderProvider;

  public RecipeIntegrationWebserviceFactory(k.a.a<ResponseSource> sessionProvider,
      k.a.a<AuthorizedApiFactory> authProvider,
      k.a.a<RemoteLogInterceptorBuilder> loggerBuilderProvider) {
    this.sessionProvider = sessionProvider;
    this.authProvider = authProvider;
    this.loggerBuilderProvider = loggerBuilderProvider;
  }

  /**
   * Only the ResponseSource and the log builder are resolved here. authProvider is handed on as
   * the k.a.a handle, so resolving AuthorizedApiFactory is left to RecipeIntegrationWebservice.
   */
  @Override
  public RecipeIntegrationWebservice get() {
    return newInstance(sessionProvider.get(), authProvider, loggerBuilderProvider.get());
  }

  public static RecipeIntegrationWebserviceFactory create(k.a.a<ResponseSource> sessionProvider,
      k.a.a<AuthorizedApiFactory> authProvider,
      k.a.a<RemoteLogInterceptorBuilder> loggerBuilderProvider) {
    return new RecipeIntegrationWebserviceFactory(sessionProvider, authProvider,
        loggerBuilderProvider);
  }

  /**
   * The second parameter is the unresolved handle, not an AuthorizedApiFactory. The other two are
   * already resolved instances.
   */
  public static RecipeIntegrationWebservice newInstance(ResponseSource volley,
      k.a.a<AuthorizedApiFactory> authProvider, RemoteLogInterceptorBuilder loggerBuilder) {
    return new RecipeIntegrationWebservice(volley, authProvider, loggerBuilder);
  }
}
