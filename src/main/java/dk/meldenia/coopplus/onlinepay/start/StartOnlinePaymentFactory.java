package dk.meldenia.coopplus.onlinepay.start;

import dk.meldenia.coopplus.onlinepay.data.OnlinePaymentManager;
import dk.meldenia.coopplus.onlinepay.data.OnlinePaySession;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;

public final class StartOnlinePaymentFactory implements h.b.d<StartOnlinePaymentViewModel> {
  private final k.a.a<OnlinePaymentManager> apiProvider;

  private final k.a.a<OnlinePaySession> storeProvider;

  private final k.a.a<PaymentSessionController> paymentManagerProvider;

  public StartOnlinePaymentFactory(k.a.a<OnlinePaymentManager> api, k.a.a<OnlinePaySession> store, k.a.a<PaymentSessionController> paymentManager) {
    this.apiProvider = api;
    this.storeProvider = store;
    this.paymentManagerProvider = paymentManager;
  }

  @Override
  public StartOnlinePaymentViewModel get() {
    // apiProvider is passed as the holder, unlike the other two. No OnlinePaymentManager is built
    // here; one is built only when something calls get() on it.
    return newInstance(apiProvider, storeProvider.get(), paymentManagerProvider.get());
  }

  public static StartOnlinePaymentFactory create(k.a.a<OnlinePaymentManager> api, k.a.a<OnlinePaySession> store, k.a.a<PaymentSessionController> paymentManager) {
    return new StartOnlinePaymentFactory(api, store, paymentManager);
  }

  /**
   * The first parameter is the holder type, so callers cannot hand in an OnlinePaymentManager
   * instance directly.
   */
  public static StartOnlinePaymentViewModel newInstance(k.a.a<OnlinePaymentManager> api, OnlinePaySession store, PaymentSessionController paymentManager) {
    return new StartOnlinePaymentViewModel(api, store, paymentManager);
  }
}
