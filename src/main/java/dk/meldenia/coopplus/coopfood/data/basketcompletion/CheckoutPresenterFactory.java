/*
 * Builds BasketPaymentManager objects for Dagger from nine injected providers. The constructor or
 * create captures the providers once and holds them in final fields. Each get() call then resolves
 * every provider and passes the nine results, in a fixed order, to newInstance, which calls the
 * BasketPaymentManager constructor. newInstance can also be called directly with ready-made
 * dependencies, which skips the providers entirely.
 */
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
public final class CheckoutPresenterFactory implements dagger.internal.Factory<BasketPaymentManager> {
  /**
   * Field names do not follow the types they hold: pricingProvider supplies FeatureCallbacks,
   * settingsProvider ShopTracking, storeProvider Transformer and networkProvider ResourceLookup,
   * so match by type when rewiring.
   */
  private final javax.inject.Provider<PaymentWebService> paymentServiceProvider;

  private final javax.inject.Provider<BasketWebService> basketServiceProvider;

  private final javax.inject.Provider<FeatureCallbacks> pricingProvider;

  private final javax.inject.Provider<ShopTracking> settingsProvider;

  private final javax.inject.Provider<Transformer> storeProvider;

  private final javax.inject.Provider<ResourceLookup> networkProvider;

  private final javax.inject.Provider<UserSession> userProvider;

  private final javax.inject.Provider<DialogPresenter> dialogsProvider;

  private final javax.inject.Provider<RemoteLogger> loggerProvider;

  public CheckoutPresenterFactory(javax.inject.Provider<PaymentWebService> paymentServiceProvider,
      javax.inject.Provider<BasketWebService> basketServiceProvider, javax.inject.Provider<FeatureCallbacks> pricingProvider,
      javax.inject.Provider<ShopTracking> settingsProvider, javax.inject.Provider<Transformer> storeProvider,
      javax.inject.Provider<ResourceLookup> networkProvider,
      javax.inject.Provider<UserSession> userProvider, javax.inject.Provider<DialogPresenter> dialogsProvider,
      javax.inject.Provider<RemoteLogger> loggerProvider) {
    // The providers are stored without null checks, so a null one only fails, with a
    // NullPointerException, when get() calls it.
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

  @Override
  public BasketPaymentManager get() {
    // Java evaluates these arguments left to right, so paymentServiceProvider is resolved first
    // and loggerProvider last. If any get() throws, the later providers are not asked and no
    // manager is built. Nothing is cached here, so each call resolves all nine again.
    return newInstance(paymentServiceProvider.get(), basketServiceProvider.get(),
        pricingProvider.get(),
        settingsProvider.get(), storeProvider.get(), networkProvider.get(), userProvider.get(),
        dialogsProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it only passes the nine providers through
   * in the same order.
   */
  public static CheckoutPresenterFactory create(javax.inject.Provider<PaymentWebService> paymentServiceProvider,
      javax.inject.Provider<BasketWebService> basketServiceProvider, javax.inject.Provider<FeatureCallbacks> pricingProvider,
      javax.inject.Provider<ShopTracking> settingsProvider, javax.inject.Provider<Transformer> storeProvider,
      javax.inject.Provider<ResourceLookup> networkProvider,
      javax.inject.Provider<UserSession> userProvider, javax.inject.Provider<DialogPresenter> dialogsProvider,
      javax.inject.Provider<RemoteLogger> loggerProvider) {
    return new CheckoutPresenterFactory(paymentServiceProvider, basketServiceProvider,
        pricingProvider, settingsProvider, storeProvider, networkProvider, userProvider,
        dialogsProvider, loggerProvider);
  }

  public static BasketPaymentManager newInstance(PaymentWebService paymentService,
      BasketWebService basketService, FeatureCallbacks pricingManager,
      ShopTracking settingsManager, Transformer stateStore, ResourceLookup network,
      UserSession userSession, DialogPresenter dialogService, RemoteLogger logger) {
    // Arguments are positional and must keep the constructor's order, payment service first and
    // logger last.
    return new BasketPaymentManager(paymentService, basketService, pricingManager, settingsManager,
        stateStore, network, userSession, dialogService, logger);
  }
}
