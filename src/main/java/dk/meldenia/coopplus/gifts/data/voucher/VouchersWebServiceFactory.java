/*
 * Builds a VouchersWebService from just a response source, an authorized API factory and a
 * remote-log interceptor builder. get() resolves the three providers in that order and passes them
 * to newInstance. Unlike CoopVouchersWebServiceFactory, it needs no Context, feature toggles or
 * Gson.
 */
package dk.meldenia.coopplus.gifts.data.voucher;

import javax.inject.Provider;
import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

@SuppressWarnings("unchecked")
public final class VouchersWebServiceFactory implements Factory<VouchersWebService> {
  private final Provider<ResponseSource> servicesProvider;

  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<RemoteLogInterceptorBuilder> logInterceptorProvider;

  public VouchersWebServiceFactory(
      Provider<ResponseSource> servicesProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorProvider) {
    this.servicesProvider = servicesProvider;
    this.authProvider = authProvider;
    this.logInterceptorProvider = logInterceptorProvider;
  }

  @Override
  public VouchersWebService get() {
    // A new service is built on each call and is not cached here.
    return newInstance(
        servicesProvider.get(), authProvider.get(), logInterceptorProvider.get());
  }

  public static VouchersWebServiceFactory create(
      Provider<ResponseSource> servicesProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorProvider) {
    return new VouchersWebServiceFactory(servicesProvider, authProvider, logInterceptorProvider);
  }

  /**
   * Argument order matches the VouchersWebService constructor.
   */
  public static VouchersWebService newInstance(
      ResponseSource responseSource,
      AuthorizedApiFactory authorizedApiFactory,
      RemoteLogInterceptorBuilder logInterceptorBuilder) {
    return new VouchersWebService(responseSource, authorizedApiFactory, logInterceptorBuilder);
  }
}
