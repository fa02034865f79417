/*
 * Builds a TimeSlotWebService for Dagger. get() resolves a ResponseSource and a
 * RemoteLogInterceptorBuilder from their providers at call time. The AuthorizedApiFactory provider
 * is handed over unresolved, so the web service decides when to obtain the auth factory. Each
 * get() call constructs a new web service.
 */
package dk.meldenia.coopplus.coopfood.data.timeslot;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeSlotWebServiceFactory implements Factory<TimeSlotWebService> {
  private final Provider<ResponseSource> serviceProvider;

  /**
   * Kept as a Provider and passed on as is: get() never calls authProvider.get(), so the auth
   * factory is only looked up inside TimeSlotWebService.
   */
  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider;

  public TimeSlotWebServiceFactory(Provider<ResponseSource> serviceProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    this.serviceProvider = serviceProvider;
    this.authProvider = authProvider;
    this.logInterceptorBuilderProvider = logInterceptorBuilderProvider;
  }

  public static TimeSlotWebServiceFactory create(Provider<ResponseSource> serviceProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    return new TimeSlotWebServiceFactory(serviceProvider, authProvider, logInterceptorBuilderProvider);
  }

  /**
   * Unlike the other two arguments, the auth dependency is taken as a Provider, matching what the
   * TimeSlotWebService constructor receives.
   */
  public static TimeSlotWebService newInstance(ResponseSource service,
      Provider<AuthorizedApiFactory> authProvider, RemoteLogInterceptorBuilder logInterceptorBuilder) {
    return new TimeSlotWebService(service, authProvider, logInterceptorBuilder);
  }

  @Override
  public TimeSlotWebService get() {
    return newInstance(serviceProvider.get(), authProvider, logInterceptorBuilderProvider.get());
  }
}
