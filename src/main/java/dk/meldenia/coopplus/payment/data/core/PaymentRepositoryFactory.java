/*
 * Supplies PaymentRepository instances to Dagger by pairing a PaymentWebService with a
 * UserSession. The constructor and create only store the two providers; get() resolves both at
 * call time and hands them to provideInstance, which constructs a new repository on each call. No
 * instance is cached here, so two get() calls return two separate repositories.
 */
package dk.meldenia.coopplus.payment.data.core;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import javax.inject.Provider;

public final class PaymentRepositoryFactory implements Factory<PaymentRepository> {
  private final Provider<PaymentWebService> serviceProvider;

  private final Provider<UserSession> userProvider;

  public PaymentRepositoryFactory(Provider<PaymentWebService> serviceProvider,
      Provider<UserSession> userProvider) {
    this.serviceProvider = serviceProvider;
    this.userProvider = userProvider;
  }

  public static PaymentRepositoryFactory create(Provider<PaymentWebService> serviceProvider,
      Provider<UserSession> userProvider) {
    return new PaymentRepositoryFactory(serviceProvider, userProvider);
  }

  public static PaymentRepository provideInstance(PaymentWebService service, UserSession user) {
    return new PaymentRepository(service, user);
  }

  @Override
  public PaymentRepository get() {
    return provideInstance(serviceProvider.get(), userProvider.get());
  }
}
