/*
 * Supplies the RemoteLogEnhancer binding for injection, using a PaymentModule instance and a
 * PaymentSessionController obtained from a provider on each get().
 */
package dk.meldenia.coopplus.payment.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.logging.RemoteLogEnhancer;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import javax.inject.Provider;

public final class RemoteLogEnhancerFactory implements Factory<RemoteLogEnhancer> {
  public static RemoteLogEnhancerFactory create(PaymentModule module,
      Provider<PaymentSessionController> managerProvider) {
    return new RemoteLogEnhancerFactory(module, managerProvider);
  }

  private final PaymentModule module;

  /**
   * Supplies the session controller passed to provide().
   */
  private final Provider<PaymentSessionController> managerProvider;

  public RemoteLogEnhancerFactory(PaymentModule module, Provider<PaymentSessionController> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override public RemoteLogEnhancer get() {
    return provide(module, managerProvider.get());
  }

  /**
   * The object returned is the session controller passed in, so the type PaymentSessionController
   * must itself be a RemoteLogEnhancer.
   */
  public static RemoteLogEnhancer provide(PaymentModule instance,
      PaymentSessionController sessionController) {
    instance.provideRemoteLogEnhancer(sessionController);
    // A null controller raises a NullPointerException here rather than being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(sessionController);
    return sessionController;
  }
}
