/*
 * Constructs PaymentWebService objects for Dagger from a Gson instance, a ResponseSource, a
 * RemoteLogInterceptorBuilder, an AuthorizedApiFactory provider and a SignatureInterceptor. get()
 * resolves four of the five providers at call time and passes them, together with the remaining
 * provider, to the static provideInstance, which builds a new web service on every call. Nothing
 * is cached, so repeated get() calls yield distinct services.
 */
package dk.meldenia.coopplus.payment.data.core;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor;
import dk.meldenia.coopplus.core.services.ResponseSource;
import javax.inject.Provider;

public final class PaymentWebServiceFactory implements Factory<PaymentWebService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ResponseSource> servicesProvider;

  private final Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider;

  /**
   * Unlike the other four fields, this provider is never resolved here; get() forwards it as is,
   * leaving it to PaymentWebService to decide when to obtain an AuthorizedApiFactory.
   */
  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<SignatureInterceptor> sessionProvider;

  public PaymentWebServiceFactory(Provider<Gson> gsonProvider,
      Provider<ResponseSource> servicesProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<SignatureInterceptor> sessionProvider) {
    this.gsonProvider = gsonProvider;
    this.servicesProvider = servicesProvider;
    this.logInterceptorBuilderProvider = logInterceptorBuilderProvider;
    this.authProvider = authProvider;
    this.sessionProvider = sessionProvider;
  }

  public static PaymentWebServiceFactory create(Provider<Gson> gsonProvider,
      Provider<ResponseSource> servicesProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<SignatureInterceptor> sessionProvider) {
    return new PaymentWebServiceFactory(gsonProvider, servicesProvider, logInterceptorBuilderProvider, authProvider, sessionProvider);
  }

  /**
   * Takes the AuthorizedApiFactory as a Provider rather than an instance; the parameter named
   * sessionProvider is a resolved SignatureInterceptor, not a provider.
   */
  public static PaymentWebService provideInstance(Gson gson, ResponseSource services,
      RemoteLogInterceptorBuilder logInterceptorBuilder,
      Provider<AuthorizedApiFactory> authProvider,
      SignatureInterceptor sessionProvider) {
    return new PaymentWebService(gson, services, logInterceptorBuilder, authProvider, sessionProvider);
  }

  @Override
  public PaymentWebService get() {
    return provideInstance(gsonProvider.get(), servicesProvider.get(), logInterceptorBuilderProvider.get(), authProvider, sessionProvider.get());
  }
}
