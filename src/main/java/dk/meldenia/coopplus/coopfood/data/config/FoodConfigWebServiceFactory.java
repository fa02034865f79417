package dk.meldenia.coopplus.coopfood.data.config;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

/**
 * Factory for {@link dk.meldenia.coopplus.coopfood.data.config.FoodConfigWebService}
 */
public final class FoodConfigWebServiceFactory implements h.b.d<FoodConfigWebService> {
  private final k.a.a<ResponseSource> sessionProvider;

  private final k.a.a<AuthorizedApiFactory> authProvider;

  private final k.a.a<RemoteLogInterceptorBuilder> loggerBuilderProvider;

  public FoodConfigWebServiceFactory(k.a.a<ResponseSource> sessionProvider,
      k.a.a<AuthorizedApiFactory> authProvider,
      k.a.a<RemoteLogInterceptorBuilder> loggerBuilderProvider) {
    this.sessionProvider = sessionProvider;
    this.authProvider = authProvider;
    this.loggerBuilderProvider = loggerBuilderProvider;
  }

  /**
   * Only the ResponseSource and the log builder are resolved here. authProvider is passed on
   * unresolved, so any AuthorizedApiFactory lookup happens inside FoodConfigWebService rather than
   * when this factory runs.
   */
  @Override
  public FoodConfigWebService get() {
    return newInstance(sessionProvider.get(), authProvider, loggerBuilderProvider.get());
  }

  public static FoodConfigWebServiceFactory create(k.a.a<ResponseSource> sessionProvider,
      k.a.a<AuthorizedApiFactory> authProvider,
      k.a.a<RemoteLogInterceptorBuilder> loggerBuilderProvider) {
    return new FoodConfigWebServiceFactory(sessionProvider, authProvider, loggerBuilderProvider);
  }

  /**
   * The second parameter is the k.a.a handle itself, not an AuthorizedApiFactory instance.
   * Changing that shape changes when the lookup happens.
   */
  public static FoodConfigWebService newInstance(ResponseSource volley,
      k.a.a<AuthorizedApiFactory> authProvider, RemoteLogInterceptorBuilder loggerBuilder) {
    return new FoodConfigWebService(volley, authProvider, loggerBuilder);
  }
}
