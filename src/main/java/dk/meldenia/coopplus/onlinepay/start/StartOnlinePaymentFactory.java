/*
 * Builds StartOnlinePaymentViewModel for Dagger. The store and the payment session controller are
 * resolved on each get(), but the OnlinePaymentManager is passed on as its Provider. The view
 * model therefore decides when, or whether, the manager gets built.
 */
package dk.meldenia.coopplus.onlinepay.start;

import dk.meldenia.coopplus.onlinepay.data.OnlinePaymentManager;
import dk.meldenia.coopplus.onlinepay.data.OnlinePaySession;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;

public final class StartOnlinePaymentFactory implements dagger.internal.Factory<StartOnlinePaymentViewModel> {
  private final javax.inject.Provider<OnlinePaymentManager> apiProvider;

  private final javax.inject.Provider<OnlinePaySession> storeProvider;

  private final javax.inject.Provider<PaymentSessionController> paymentManagerProvider;

  public StartOnlinePaymentFactory(javax.inject.Provider<OnlinePaymentManager> api, javax.inject.Provider<OnlinePaySession> store, javax.inject.Provider<PaymentSessionController> paymentManager) {
    this.apiProvider = api;
    this.storeProvider = store;
    this.paymentManagerProvider = paymentManager;
  }

  @Override
  public StartOnlinePaymentViewModel get() {
    // apiProvider is forwarded unresolved; calling get() on it here would build a manager eagerly
    // for every view model.
    return newInstance(apiProvider, storeProvider.get(), paymentManagerProvider.get());
  }

  public static StartOnlinePaymentFactory create(javax.inject.Provider<OnlinePaymentManager> api, javax.inject.Provider<OnlinePaySession> store, javax.inject.Provider<PaymentSessionController> paymentManager) {
    return new StartOnlinePaymentFactory(api, store, paymentManager);
  }

  /**
   * This method takes the manager as a Provider, so direct callers must wrap it too.
   */
  public static StartOnlinePaymentViewModel newInstance(javax.inject.Provider<OnlinePaymentManager> api, OnlinePaySession store, PaymentSessionController paymentManager) {
    return new StartOnlinePaymentViewModel(api, store, paymentManager);
  }
}
