/*
 * Builds the PIN code web service from a response source, an authorized API factory, a remote log
 * interceptor builder and the authentication manager. get() resolves each provider once per call,
 * in that order, and delegates to the static provide(), which calls the constructor. No other
 * state is kept. Compared with the card web service factory, it takes an authentication manager
 * instead of a signature interceptor and puts the response source first.
 */
package dk.meldenia.coopplus.payment.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;
import javax.inject.Provider;

public final class CoopPinCodeWebServiceFactory implements Factory<CoopPinCodeWebService> {
  public static CoopPinCodeWebServiceFactory create(Provider<ResponseSource> servicesProvider,
      Provider<AuthorizedApiFactory> authProvider, Provider<RemoteLogInterceptorBuilder> builderProvider,
      Provider<AuthenticationManager> managerProvider) {
    // The parameter order here matches the constructor's.
    return new CoopPinCodeWebServiceFactory(servicesProvider, authProvider, builderProvider, managerProvider);
  }

  private final Provider<ResponseSource> servicesProvider;

  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<RemoteLogInterceptorBuilder> builderProvider;

  private final Provider<AuthenticationManager> managerProvider;

  public CoopPinCodeWebServiceFactory(Provider<ResponseSource> servicesProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> builderProvider,
      Provider<AuthenticationManager> managerProvider) {
    this.servicesProvider = servicesProvider;
    this.authProvider = authProvider;
    this.builderProvider = builderProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public CoopPinCodeWebService get() {
      // Each call yields a new web service instance.
      return provide(servicesProvider.get(), authProvider.get(), builderProvider.get(), managerProvider.get());
  }


  /**
   * Static so the service can be built from dependencies that are already resolved, without a
   * factory.
   */
  public static CoopPinCodeWebService provide(ResponseSource responseSource, AuthorizedApiFactory factory, RemoteLogInterceptorBuilder builder, AuthenticationManager authenticationManager){
    return new CoopPinCodeWebService(responseSource, factory, builder, authenticationManager);
  }
}
