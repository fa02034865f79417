/*
 * Supplies OffersSession instances from the same first six dependencies as SelfCheckoutSession,
 * with an OffersRepository last instead of a SessionUpdateSource. get() resolves the store, basket
 * manager, dialog presenter, payment-session controller, tracking manager and offers repository,
 * and forwards the ScanPayPaymentSessionManager provider untouched. newInstance passes all seven
 * positionally to the constructor. ScanPayControllerFactory holds OffersSession only as a
 * provider, so these factories never build the controller as a side effect of building this
 * session, nor this session as a side effect of building the controller.
 */
package dk.meldenia.coopplus.scanpay.core.session;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.offers.data.core.OffersRepository;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.scanpay.core.ScanPaySessionStore;
import dk.meldenia.coopplus.scanpay.core.payment.ScanPayPaymentSessionManager;
import dk.meldenia.coopplus.scanpay.data.BasketManager;
import javax.inject.Provider;

public final class OfferBasketSessionFactory implements Factory<OffersSession> {
  private final Provider<ScanPaySessionStore> stateProvider;

  private final Provider<BasketManager> basketProvider;

  private final Provider<DialogPresenter> dialogProvider;

  private final Provider<PaymentSessionController> paymentManagerProvider;

  /**
   * Forwarded unresolved to each session, so a ScanPayPaymentSessionManager appears only when the
   * session calls get() on it.
   */
  private final Provider<ScanPayPaymentSessionManager> paymentFlowProvider;

  private final Provider<TrackingManager> trackingProvider;

  /**
   * Resolved on every get(), giving the OffersRepository that goes last in the constructor.
   */
  private final Provider<OffersRepository> offerProvider;

  public OfferBasketSessionFactory(
      Provider<ScanPaySessionStore> stateProvider,
      Provider<BasketManager> basketProvider,
      Provider<DialogPresenter> dialogProvider,
      Provider<PaymentSessionController> paymentManagerProvider,
      Provider<ScanPayPaymentSessionManager> paymentFlowProvider,
      Provider<TrackingManager> trackingProvider,
      Provider<OffersRepository> offerProvider) {
    this.stateProvider = stateProvider;
    this.basketProvider = basketProvider;
    this.dialogProvider = dialogProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.paymentFlowProvider = paymentFlowProvider;
    this.trackingProvider = trackingProvider;
    this.offerProvider = offerProvider;
  }

  @Override
  public OffersSession get() {
    // paymentFlowProvider, fifth, is the one argument passed as a Provider. The other six are
    // fresh lookups on each call, and this factory reuses no OffersSession.
    return newInstance(
        stateProvider.get(),
        basketProvider.get(),
        dialogProvider.get(),
        paymentManagerProvider.get(),
        paymentFlowProvider,
        trackingProvider.get(),
        offerProvider.get());
  }

  public static OfferBasketSessionFactory create(
      Provider<ScanPaySessionStore> stateProvider,
      Provider<BasketManager> basketProvider,
      Provider<DialogPresenter> dialogProvider,
      Provider<PaymentSessionController> paymentManagerProvider,
      Provider<ScanPayPaymentSessionManager> paymentFlowProvider,
      Provider<TrackingManager> trackingProvider,
      Provider<OffersRepository> offerProvider) {
    return new OfferBasketSessionFactory(
        stateProvider,
        basketProvider,
        dialogProvider,
        paymentManagerProvider,
        paymentFlowProvider,
        trackingProvider,
        offerProvider);
  }

  public static OffersSession newInstance(
      ScanPaySessionStore state,
      BasketManager basket,
      DialogPresenter dialogPresenter,
      PaymentSessionController paymentManager,
      Provider<ScanPayPaymentSessionManager> paymentFlowProvider,
      TrackingManager trackingManager,
      OffersRepository offersRepository) {
    return new OffersSession(
        state,
        basket,
        dialogPresenter,
        paymentManager,
        paymentFlowProvider,
        trackingManager,
        offersRepository);
  }
}
