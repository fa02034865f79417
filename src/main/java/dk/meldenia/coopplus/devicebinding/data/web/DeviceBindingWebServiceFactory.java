/*
 * Builds a DeviceBindingWebService from four injected providers. The constructor and create only
 * store the providers, and nothing is resolved until get runs. Each get call then resolves the
 * response source, the signature interceptor and the log interceptor builder and constructs a new
 * web service. newInstance performs the same construction for callers that already hold those
 * instances.
 */
package dk.meldenia.coopplus.devicebinding.data.web;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceBindingWebServiceFactory implements Factory<DeviceBindingWebService> {
  private final Provider<ResponseSource> service;

  private final Provider<AuthorizedApiFactory> authProvider;

  /**
   * Supplies the SignatureInterceptor that becomes the web service's third constructor argument.
   * It is resolved again on every get call.
   */
  private final Provider<SignatureInterceptor> tokenStore;

  private final Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder;

  public DeviceBindingWebServiceFactory(Provider<ResponseSource> service,
      Provider<AuthorizedApiFactory> authProvider, Provider<SignatureInterceptor> tokenStore,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder) {
    this.service = service;
    this.authProvider = authProvider;
    this.tokenStore = tokenStore;
    this.logInterceptorBuilder = logInterceptorBuilder;
  }

  public static DeviceBindingWebServiceFactory create(Provider<ResponseSource> service,
      Provider<AuthorizedApiFactory> authProvider, Provider<SignatureInterceptor> tokenStore,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder) {
    return new DeviceBindingWebServiceFactory(service, authProvider, tokenStore, logInterceptorBuilder);
  }

  /**
   * Takes the AuthorizedApiFactory still wrapped in a Provider, while the other three arguments
   * are plain instances. This matches the argument order of the web service constructor.
   */
  public static DeviceBindingWebService newInstance(ResponseSource service,
      Provider<AuthorizedApiFactory> authProvider, SignatureInterceptor tokenStore,
      RemoteLogInterceptorBuilder logInterceptorBuilder) {
    return new DeviceBindingWebService(service, authProvider, tokenStore, logInterceptorBuilder);
  }

  @Override
  public DeviceBindingWebService get() {
    // The auth factory is handed over as a provider, not resolved here.
    return newInstance(service.get(), authProvider, tokenStore.get(), logInterceptorBuilder.get());
  }
}
