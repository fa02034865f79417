package dk.meldenia.coopplus.coopfood.data.basketcompletion;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.coopfood.data.basket.BasketWebService;
import dk.meldenia.coopplus.coopfood.navigation.FeatureCallbacks;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.resources.ResourceLookup;
import dk.meldenia.coopplus.core.store.Transformer;
import dk.meldenia.coopplus.payment.data.core.PaymentWebService;

/**
 * Factory for {@link dk.meldenia.coopplus.coopfood.data.basketcompletion.BasketPaymentManager}
 */
public final class CheckoutPresenterFactory implements h.b.d<BasketPaymentManager> {
  /**
   * Field names do not follow the types they hold. pricingProvider supplies FeatureCallbacks,
   * settingsProvider supplies ShopTracking, storeProvider supplies Transformer, networkProvider
   * supplies ResourceLookup and userProvider supplies UserSession. Match by type when wiring.
   */
  private final k.a.a<PaymentWebService> paymentServiceProvider;

  private final k.a.a<BasketWebService> basketServiceProvider;

  private final k.a.a<FeatureCallbacks> pricingProvider;

  private final k.a.a<ShopTracking> settingsProvider;

  private final k.a.a<Transformer> storeProvider;

  private final k.a.a<ResourceLookup> networkProvider;

  private final k.a.a<UserSession> userProvider;

  private final k.a.a<DialogPresenter> dialogsProvider;

  private final k.a.a<RemoteLogger> loggerProvider;

  public CheckoutPresenterFactory(k.a.a<PaymentWebService> paymentServiceProvider,
      k.a.a<BasketWebService> basketServiceProvider, k.a.a<FeatureCallbacks> pricingProvider,
      k.a.a<ShopTracking> settingsProvider, k.a.a<Transformer> storeProvider,
      k.a.a<ResourceLookup> networkProvider,
      k.a.a<UserSession> userProvider, k.a.a<DialogPresenter> dialogsProvider,
      k.a.a<RemoteLogger> loggerProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.basketServiceProvider = basketServiceProvider;
    this.pricingProvider = pricingProvider;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
    this.networkProvider = networkProvider;
    this.userProvider = userProvider;
    this.dialogsProvider = dialogsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * All nine dependencies are resolved on every call, left to right in argument order, and a new
   * BasketPaymentManager is built each time. If any lookup throws, the ones after it are never
   * requested and no manager is built.
   */
  @Override
  public BasketPaymentManager get() {
    return newInstance(paymentServiceProvider.get(), basketServiceProvider.get(),
        pricingProvider.get(),
        settingsProvider.get(), storeProvider.get(), networkProvider.get(), userProvider.get(),
        dialogsProvider.get(), loggerProvider.get());
  }

  public static CheckoutPresenterFactory create(k.a.a<PaymentWebService> paymentServiceProvider,
      k.a.a<BasketWebService> basketServiceProvider, k.a.a<FeatureCallbacks> pricingProvider,
      k.a.a<ShopTracking> settingsProvider, k.a.a<Transformer> storeProvider,
      k.a.a<ResourceLookup> networkProvider,
      k.a.a<UserSession> userProvider, k.a.a<DialogPresenter> dialogsProvider,
      k.a.a<RemoteLogger> loggerProvider) {
    return new CheckoutPresenterFactory(paymentServiceProvider, basketServiceProvider,
        pricingProvider, settingsProvider, storeProvider, networkProvider, userProvider,
        dialogsProvider, loggerProvider);
  }

  /**
   * Parameter order must stay aligned with both the get() call above and the BasketPaymentManager
   * constructor call below. Arguments are forwarded without null checks.
   */
  public static BasketPaymentManager newInstance(PaymentWebService paymentService,
      BasketWebService basketService, FeatureCallbacks pricingManager,
      ShopTracking settingsManager, Transformer stateStore, ResourceLookup network,
      UserSession userSession, DialogPresenter dialogService, RemoteLogger logger) {
    return new BasketPaymentManager(paymentService, basketService, pricingManager, settingsManager,
        stateStore, network, userSession, dialogService, logger);
  }
}
