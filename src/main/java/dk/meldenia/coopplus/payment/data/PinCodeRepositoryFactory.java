/*
 * Creates a PaymentPinCodeRepository from the PIN code web service and the user session. get()
 * resolves both providers each time and delegates to the static provide(), which constructs the
 * repository.
 */
package dk.meldenia.coopplus.payment.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import javax.inject.Provider;

public final class PinCodeRepositoryFactory implements Factory<PaymentPinCodeRepository> {
  public static PinCodeRepositoryFactory create(
      Provider<CoopPinCodeWebService> serviceProvider, Provider<UserSession> userProvider) {
    return new PinCodeRepositoryFactory(serviceProvider, userProvider);
  }

  private final Provider<CoopPinCodeWebService> serviceProvider;

  private final Provider<UserSession> userProvider;

  public PinCodeRepositoryFactory(Provider<CoopPinCodeWebService> serviceProvider, Provider<UserSession> userProvider) {
    this.serviceProvider = serviceProvider;
    this.userProvider = userProvider;
  }

  @Override public PaymentPinCodeRepository get() {
    // Every call builds a new repository, with the web service and session coming from their
    // providers.
    return provide(serviceProvider.get(), userProvider.get());
  }

  /**
   * Static so the repository can be built directly from dependencies that are already resolved.
   */
  public static PaymentPinCodeRepository provide(CoopPinCodeWebService service, UserSession session){
    return new PaymentPinCodeRepository(service, session);
  }
}
