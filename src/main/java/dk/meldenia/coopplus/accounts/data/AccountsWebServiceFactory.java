/*
 * Dagger factory for AccountsWebService. It stores three providers, and each get call takes the
 * response source, the authorized API factory and the log interceptor builder from them. It then
 * passes these values in that order to newInstance, which calls the constructor.
 */
package dk.meldenia.coopplus.accounts.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsWebServiceFactory implements Factory<AccountsWebService> {
  private final Provider<ResponseSource> serviceProvider;

  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider;

  public AccountsWebServiceFactory(Provider<ResponseSource> serviceProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    this.serviceProvider = serviceProvider;
    this.authProvider = authProvider;
    this.logInterceptorBuilderProvider = logInterceptorBuilderProvider;
  }

  @Override
  public AccountsWebService get() {
    // A new AccountsWebService is constructed on every call.
    return newInstance(serviceProvider.get(), authProvider.get(), logInterceptorBuilderProvider.get());
  }

  public static AccountsWebServiceFactory create(Provider<ResponseSource> serviceProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    return new AccountsWebServiceFactory(serviceProvider, authProvider, logInterceptorBuilderProvider);
  }

  // Builds the service directly from already resolved dependencies.
  public static AccountsWebService newInstance(ResponseSource service,
      AuthorizedApiFactory authFactory, RemoteLogInterceptorBuilder logInterceptorBuilder) {
    return new AccountsWebService(service, authFactory, logInterceptorBuilder);
  }
}
