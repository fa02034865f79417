package dk.meldenia.coopplus.devicebinding.data.web;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor;

import h.b.d;
import k.a.a;

/**
 * Builds a new DeviceBindingWebService on every get() call; no instance is kept between calls.
 */
public final class DeviceBindingWebServiceFactory implements d<DeviceBindingWebService> {
  private final a<ResponseSource> service;

  private final a<AuthorizedApiFactory> authProvider;

  private final a<SignatureInterceptor> tokenStore;

  private final a<RemoteLogInterceptorBuilder> logInterceptorBuilder;

  public DeviceBindingWebServiceFactory(a<ResponseSource> service,
      a<AuthorizedApiFactory> authProvider, a<SignatureInterceptor> tokenStore,
      a<RemoteLogInterceptorBuilder> logInterceptorBuilder) {
    this.service = service;
    this.authProvider = authProvider;
    this.tokenStore = tokenStore;
    this.logInterceptorBuilder = logInterceptorBuilder;
  }

  public static DeviceBindingWebServiceFactory create(a<ResponseSource> service,
      a<AuthorizedApiFactory> authProvider, a<SignatureInterceptor> tokenStore,
      a<RemoteLogInterceptorBuilder> logInterceptorBuilder) {
    return new DeviceBindingWebServiceFactory(service, authProvider, tokenStore, logInterceptorBuilder);
  }

  /**
   * Unlike the other three arguments, authProvider is passed still wrapped, so the service
   * receives the wrapper itself and no AuthorizedApiFactory is obtained while constructing it.
   */
  public static DeviceBindingWebService newInstance(ResponseSource service,
      a<AuthorizedApiFactory> authProvider, SignatureInterceptor tokenStore,
      RemoteLogInterceptorBuilder logInterceptorBuilder) {
    return new DeviceBindingWebService(service, authProvider, tokenStore, logInterceptorBuilder);
  }

  @Override
  public DeviceBindingWebService get() {
    // The auth factory is handed over as a provider, not resolved here.
    return newInstance(service.get(), authProvider, tokenStore.get(), logInterceptorBuilder.get());
  }
}
