/*
 * Supplies SelfCheckoutSession instances. get() resolves six of the seven providers at call time:
 * the session store, basket manager, dialog presenter, payment-session controller, tracking
 * manager and session update source. The ScanPayPaymentSessionManager provider is passed through
 * unchanged, and newInstance forwards everything positionally to the constructor. This factory
 * therefore never creates a payment-session manager; one exists only once the session asks the
 * provider. That manager's own factory needs a ScanPayController, whose factory receives
 * SelfCheckoutSession only through a provider.
 */
package dk.meldenia.coopplus.scanpay.core.session;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.scanpay.core.ScanPaySessionStore;
import dk.meldenia.coopplus.scanpay.core.payment.ScanPayPaymentSessionManager;
import dk.meldenia.coopplus.scanpay.data.BasketManager;
import dk.meldenia.coopplus.scanpay.selfcheckout.flow.SessionUpdateSource;
import javax.inject.Provider;

public final class BasketSessionFactory implements Factory<SelfCheckoutSession> {
  private final Provider<ScanPaySessionStore> stateProvider;

  private final Provider<BasketManager> basketProvider;

  private final Provider<DialogPresenter> dialogProvider;

  private final Provider<PaymentSessionController> paymentManagerProvider;

  /**
   * Never resolved here; the same provider object is forwarded to every session this factory
   * builds.
   */
  private final Provider<ScanPayPaymentSessionManager> paymentFlowProvider;

  private final Provider<TrackingManager> trackingProvider;

  /**
   * Resolved in get(), so newInstance receives a SessionUpdateSource object rather than a
   * provider.
   */
  private final Provider<SessionUpdateSource> selfCheckoutProvider;

  public BasketSessionFactory(
      Provider<ScanPaySessionStore> stateProvider,
      Provider<BasketManager> basketProvider,
      Provider<DialogPresenter> dialogProvider,
      Provider<PaymentSessionController> paymentManagerProvider,
      Provider<ScanPayPaymentSessionManager> paymentFlowProvider,
      Provider<TrackingManager> trackingProvider,
      Provider<SessionUpdateSource> selfCheckoutProvider) {
    this.stateProvider = stateProvider;
    this.basketProvider = basketProvider;
    this.dialogProvider = dialogProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.paymentFlowProvider = paymentFlowProvider;
    this.trackingProvider = trackingProvider;
    this.selfCheckoutProvider = selfCheckoutProvider;
  }

  @Override
  public SelfCheckoutSession get() {
    // Argument order must match the constructor. paymentFlowProvider sits fifth and is the only
    // argument not followed by get().
    return newInstance(
        stateProvider.get(),
        basketProvider.get(),
        dialogProvider.get(),
        paymentManagerProvider.get(),
        paymentFlowProvider,
        trackingProvider.get(),
        selfCheckoutProvider.get());
  }

  public static BasketSessionFactory create(
      Provider<ScanPaySessionStore> stateProvider,
      Provider<BasketManager> basketProvider,
      Provider<DialogPresenter> dialogProvider,
      Provider<PaymentSessionController> paymentManagerProvider,
      Provider<ScanPayPaymentSessionManager> paymentFlowProvider,
      Provider<TrackingManager> trackingProvider,
      Provider<SessionUpdateSource> selfCheckoutProvider) {
    return new BasketSessionFactory(
        stateProvider,
        basketProvider,
        dialogProvider,
        paymentManagerProvider,
        paymentFlowProvider,
        trackingProvider,
        selfCheckoutProvider);
  }

  /**
   * Works without providers for every dependency except the payment-session manager, which must
   * still arrive as a Provider.
   */
  public static SelfCheckoutSession newInstance(
      ScanPaySessionStore state,
      BasketManager basket,
      DialogPresenter dialogPresenter,
      PaymentSessionController paymentManager,
      Provider<ScanPayPaymentSessionManager> paymentFlowProvider,
      TrackingManager trackingManager,
      SessionUpdateSource selfCheckoutProvider) {
    return new SelfCheckoutSession(
        state,
        basket,
        dialogPresenter,
        paymentManager,
        paymentFlowProvider,
        trackingManager,
        selfCheckoutProvider);
  }
}
