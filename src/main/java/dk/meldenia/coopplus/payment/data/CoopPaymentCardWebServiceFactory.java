/*
 * Builds the card web service from an authorized API factory, a remote log interceptor builder, a
 * response source and a signature interceptor. The factory holds only these four providers. get()
 * fetches one value from each in that order and passes them to the static provide(), which
 * constructs the service. Every call to get() therefore yields a new web service instance.
 */
package dk.meldenia.coopplus.payment.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor;
import dk.meldenia.coopplus.core.services.ResponseSource;
import javax.inject.Provider;

public final class CoopPaymentCardWebServiceFactory implements Factory<CoopPaymentCardWebService> {
  public static CoopPaymentCardWebServiceFactory create(
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> builderProvider,
      Provider<ResponseSource> servicesProvider,
      Provider<SignatureInterceptor> interceptorProvider) {
    // Providers are passed to the constructor in the same order as they are received.
    return new CoopPaymentCardWebServiceFactory(authProvider, builderProvider, servicesProvider,
            interceptorProvider);
  }

  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<RemoteLogInterceptorBuilder> builderProvider;

  /**
   * Despite its name, this supplies the ResponseSource.
   */
  private final Provider<ResponseSource> servicesProvider;

  private final Provider<SignatureInterceptor> interceptorProvider;

  public CoopPaymentCardWebServiceFactory(
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> builderProvider,
      Provider<ResponseSource> servicesProvider,
      Provider<SignatureInterceptor> interceptorProvider) {
    this.authProvider = authProvider;
    this.builderProvider = builderProvider;
    this.servicesProvider = servicesProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public CoopPaymentCardWebService get() {
    // The four provider lookups happen in argument order before the service is constructed.
    return provide(authProvider.get(), builderProvider.get(), servicesProvider.get(), interceptorProvider.get());
  }

  /**
   * Static path for building the service directly from dependencies that are already resolved,
   * without a factory instance.
   */
  public static CoopPaymentCardWebService provide(AuthorizedApiFactory factory,
      RemoteLogInterceptorBuilder builder, ResponseSource responseSource, SignatureInterceptor signatureInterceptor){
    return new CoopPaymentCardWebService(factory, builder, responseSource, signatureInterceptor);
  }
}
