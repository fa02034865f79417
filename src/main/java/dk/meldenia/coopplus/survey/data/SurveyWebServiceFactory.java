/*
 * Provides SurveyWebService instances to Dagger by resolving a ResponseSource, an
 * AuthorizedApiFactory and a RemoteLogInterceptorBuilder from their providers and passing them to
 * the service constructor through newInstance.
 */
package dk.meldenia.coopplus.survey.data;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SurveyWebServiceFactory implements Factory<SurveyWebService> {
  private final Provider<ResponseSource> serviceClientProvider;

  /**
   * Supplies the AuthorizedApiFactory given to the service as its second argument.
   */
  private final Provider<AuthorizedApiFactory> authTokenProvider;

  private final Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider;

  public SurveyWebServiceFactory(Provider<ResponseSource> serviceClientProvider,
      Provider<AuthorizedApiFactory> authTokenProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    this.serviceClientProvider = serviceClientProvider;
    this.authTokenProvider = authTokenProvider;
    this.logInterceptorBuilderProvider = logInterceptorBuilderProvider;
  }

  @Override
  public SurveyWebService get() {
    // Providers are resolved on each call, so every get returns a newly built SurveyWebService.
    return newInstance(serviceClientProvider.get(), authTokenProvider.get(), logInterceptorBuilderProvider.get());
  }

  /**
   * Static entry point that keeps the providers unresolved until get is first called.
   */
  public static SurveyWebServiceFactory create(
      Provider<ResponseSource> serviceClientProvider,
      Provider<AuthorizedApiFactory> authTokenProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    return new SurveyWebServiceFactory(serviceClientProvider, authTokenProvider, logInterceptorBuilderProvider);
  }

  /**
   * Builds the service from ready values in the constructor's order: client, auth factory, then
   * log interceptor builder.
   */
  public static SurveyWebService newInstance(ResponseSource serviceClient,
      AuthorizedApiFactory authTokenProvider, RemoteLogInterceptorBuilder logInterceptorBuilder) {
    return new SurveyWebService(serviceClient, authTokenProvider, logInterceptorBuilder);
  }
}
