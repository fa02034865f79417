package dk.meldenia.coopplus.faq.data;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.services.ResponseSource;

public final class FaqWebServiceFactory implements h.b.d<FaqWebService> {
  /**
   * Despite its name, this field holds a ResponseSource, passed as the first FaqWebService
   * constructor argument.
   */
  private final k.a.a<ResponseSource> retrofitProvider;

  private final k.a.a<AuthorizedApiFactory> authProvider;

  private final k.a.a<AuthenticationManager> authenticationManagerProvider;

  public FaqWebServiceFactory(k.a.a<ResponseSource> retrofitProvider,
      k.a.a<AuthorizedApiFactory> authProvider,
      k.a.a<AuthenticationManager> authenticationManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.authProvider = authProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public FaqWebService get() {
    // Each call returns a new FaqWebService. The three dependencies must keep this order to match
    // the constructor.
    return newInstance(retrofitProvider.get(), authProvider.get(), authenticationManagerProvider.get());
  }

  public static FaqWebServiceFactory create(k.a.a<ResponseSource> retrofitProvider,
      k.a.a<AuthorizedApiFactory> authProvider,
      k.a.a<AuthenticationManager> authenticationManagerProvider) {
    return new FaqWebServiceFactory(retrofitProvider, authProvider, authenticationManagerProvider);
  }

  /**
   * Static, so a caller with resolved dependencies can build the service directly.
   */
  public static FaqWebService newInstance(ResponseSource retrofit, AuthorizedApiFactory auth,
      AuthenticationManager authenticationManager) {
    return new FaqWebService(retrofit, auth, authenticationManager);
  }
}
