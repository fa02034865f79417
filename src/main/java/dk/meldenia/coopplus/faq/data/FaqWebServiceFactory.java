/*
 * Builds FaqWebService instances for Dagger from providers of a ResponseSource, an
 * AuthorizedApiFactory and an AuthenticationManager. The constructor only stores the providers. On
 * each call, get resolves one value from each and passes them, in that order, to newInstance,
 * which constructs the service.
 */
package dk.meldenia.coopplus.faq.data;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.services.ResponseSource;

public final class FaqWebServiceFactory implements dagger.internal.Factory<FaqWebService> {
  /**
   * Holds the ResponseSource provider, whose value is the first constructor argument.
   */
  private final javax.inject.Provider<ResponseSource> retrofitProvider;

  /**
   * Holds the AuthorizedApiFactory provider, passed second.
   */
  private final javax.inject.Provider<AuthorizedApiFactory> authProvider;

  private final javax.inject.Provider<AuthenticationManager> authenticationManagerProvider;

  public FaqWebServiceFactory(javax.inject.Provider<ResponseSource> retrofitProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<AuthenticationManager> authenticationManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.authProvider = authProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public FaqWebService get() {
    return newInstance(retrofitProvider.get(), authProvider.get(), authenticationManagerProvider.get());
  }

  public static FaqWebServiceFactory create(javax.inject.Provider<ResponseSource> retrofitProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<AuthenticationManager> authenticationManagerProvider) {
    return new FaqWebServiceFactory(retrofitProvider, authProvider, authenticationManagerProvider);
  }

  public static FaqWebService newInstance(ResponseSource retrofit, AuthorizedApiFactory auth,
      AuthenticationManager authenticationManager) {
    return new FaqWebService(retrofit, auth, authenticationManager);
  }
}
