/*
 * Supplies the MobilePayGateway binding for injection, using a PaymentModule instance and a
 * MobilePayGatewayImpl fetched from a provider on each get().
 */
package dk.meldenia.coopplus.payment.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway;
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGatewayImpl;
import javax.inject.Provider;

public final class TransactionFactory implements Factory<MobilePayGateway> {
  public static TransactionFactory create(PaymentModule module,
      Provider<MobilePayGatewayImpl> implProvider) {
    return new TransactionFactory(module, implProvider);
  }

  private final PaymentModule module;

  /**
   * Supplies the concrete gateway implementation.
   */
  private final Provider<MobilePayGatewayImpl> provider;

  public TransactionFactory(PaymentModule module, Provider<MobilePayGatewayImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public MobilePayGateway get() {
    return provide(module, provider.get());
  }

  /**
   * Returns the implementation passed in, exposed through the MobilePayGateway interface.
   */
  public static MobilePayGateway provide(PaymentModule instance,
      MobilePayGatewayImpl impl) {
    instance.providePaymentFlowRepository(impl);
    // A null implementation raises a NullPointerException here rather than being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
