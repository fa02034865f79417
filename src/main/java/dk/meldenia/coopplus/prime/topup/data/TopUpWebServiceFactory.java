package dk.meldenia.coopplus.prime.topup.data;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor;

public final class TopUpWebServiceFactory implements h.b.d<TopUpWebService> {
  private final k.a.a<ResponseSource> serviceProvider;

  private final k.a.a<AuthorizedApiFactory> authProvider;

  private final k.a.a<RemoteLogInterceptorBuilder> logBuilderProvider;

  private final k.a.a<SignatureInterceptor> interceptorProvider;

  public TopUpWebServiceFactory(k.a.a<ResponseSource> serviceProvider,
      k.a.a<AuthorizedApiFactory> authProvider,
      k.a.a<RemoteLogInterceptorBuilder> logBuilderProvider,
      k.a.a<SignatureInterceptor> interceptorProvider) {
    this.serviceProvider = serviceProvider;
    this.authProvider = authProvider;
    this.logBuilderProvider = logBuilderProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Each call builds a new TopUpWebService and asks all four providers again. Nothing is cached
   * here, so sharing depends on what the providers return.
   */
  @Override
  public TopUpWebService get() {
    return newInstance(serviceProvider.get(), authProvider.get(), logBuilderProvider.get(), interceptorProvider.get());
  }

  public static TopUpWebServiceFactory create(k.a.a<ResponseSource> serviceProvider,
      k.a.a<AuthorizedApiFactory> authProvider,
      k.a.a<RemoteLogInterceptorBuilder> logBuilderProvider,
      k.a.a<SignatureInterceptor> interceptorProvider) {
    return new TopUpWebServiceFactory(serviceProvider, authProvider, logBuilderProvider, interceptorProvider);
  }

  /**
   * Argument order must follow the TopUpWebService constructor: response source, authorized API
   * factory, log interceptor builder, then the signature interceptor.
   */
  public static TopUpWebService newInstance(ResponseSource service, AuthorizedApiFactory auth,
      RemoteLogInterceptorBuilder logBuilder, SignatureInterceptor interceptor) {
    return new TopUpWebService(service, auth, logBuilder, interceptor);
  }
}
