/*
 * Supplies ScanPayPaymentSessionManager instances from nine dependencies, among them the
 * ScanPayController, BasketManager, PaymentWebService and DialogPresenter. get() resolves every
 * provider at call time, then hands the objects to newInstance, which forwards them positionally
 * to the constructor. create() only bundles the providers. A ScanPayController is resolved here,
 * while the session factories receive this manager only as a Provider, so constructing a session
 * never requires a manager to exist.
 */
package dk.meldenia.coopplus.scanpay.core.payment;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.resources.ResourceLookup;
import dk.meldenia.coopplus.core.store.Transformer;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.payment.data.core.PaymentWebService;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dk.meldenia.coopplus.scanpay.data.BasketManager;
import javax.inject.Provider;

public final class PaymentFlowFactory implements Factory<ScanPayPaymentSessionManager> {
  /**
   * Resolved in get(), so each manager starts out holding a ready ScanPayController rather than a
   * deferred lookup.
   */
  private final Provider<ScanPayController> controllerProvider;

  private final Provider<BasketManager> basketProvider;

  private final Provider<PaymentWebService> webServiceProvider;

  private final Provider<TrackingManager> trackingProvider;

  /**
   * Supplies the Transformer passed as the fifth constructor argument.
   */
  private final Provider<Transformer> storeProvider;

  /**
   * Supplies the ResourceLookup that newInstance receives as resourceLookup, sixth in order.
   */
  private final Provider<ResourceLookup> userProvider;

  /**
   * Supplies the UserSession passed seventh, as userSession.
   */
  private final Provider<UserSession> authProvider;

  private final Provider<RemoteLogger> loggerProvider;

  private final Provider<DialogPresenter> dialogProvider;

  public PaymentFlowFactory(
      Provider<ScanPayController> controllerProvider,
      Provider<BasketManager> basketProvider,
      Provider<PaymentWebService> webServiceProvider,
      Provider<TrackingManager> trackingProvider,
      Provider<Transformer> storeProvider,
      Provider<ResourceLookup> userProvider,
      Provider<UserSession> authProvider,
      Provider<RemoteLogger> loggerProvider,
      Provider<DialogPresenter> dialogProvider) {
    this.controllerProvider = controllerProvider;
    this.basketProvider = basketProvider;
    this.webServiceProvider = webServiceProvider;
    this.trackingProvider = trackingProvider;
    this.storeProvider = storeProvider;
    this.userProvider = userProvider;
    this.authProvider = authProvider;
    this.loggerProvider = loggerProvider;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public ScanPayPaymentSessionManager get() {
    // Arguments follow the constructor's parameter order exactly. Each provider is asked once per
    // call, so every get() builds a new manager, and whether its dependencies are shared depends
    // on what those providers return.
    return newInstance(
        controllerProvider.get(),
        basketProvider.get(),
        webServiceProvider.get(),
        trackingProvider.get(),
        storeProvider.get(),
        userProvider.get(),
        authProvider.get(),
        loggerProvider.get(),
        dialogProvider.get());
  }

  public static PaymentFlowFactory create(
      Provider<ScanPayController> controllerProvider,
      Provider<BasketManager> basketProvider,
      Provider<PaymentWebService> webServiceProvider,
      Provider<TrackingManager> trackingProvider,
      Provider<Transformer> storeProvider,
      Provider<ResourceLookup> userProvider,
      Provider<UserSession> authProvider,
      Provider<RemoteLogger> loggerProvider,
      Provider<DialogPresenter> dialogProvider) {
    return new PaymentFlowFactory(
        controllerProvider,
        basketProvider,
        webServiceProvider,
        trackingProvider,
        storeProvider,
        userProvider,
        authProvider,
        loggerProvider,
        dialogProvider);
  }

  /**
   * Callers that already hold all nine objects can build a manager here directly, with no
   * providers involved.
   */
  public static ScanPayPaymentSessionManager newInstance(
      ScanPayController controller,
      BasketManager basketManager,
      PaymentWebService webService,
      TrackingManager trackingManager,
      Transformer transformer,
      ResourceLookup resourceLookup,
      UserSession userSession,
      RemoteLogger remoteLogger,
      DialogPresenter dialogPresenter) {
    return new ScanPayPaymentSessionManager(
        controller,
        basketManager,
        webService,
        trackingManager,
        transformer,
        resourceLookup,
        userSession,
        remoteLogger,
        dialogPresenter);
  }
}
