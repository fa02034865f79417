package dk.meldenia.coopplus.onlinepay.data;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.resources.ResourceLookup;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.store.Transformer;
import dk.meldenia.coopplus.payment.data.core.PaymentWebService;

/**
 * Every get() builds a new OnlinePaymentManager and calls get() on all eight holders each time.
 */
public final class OnlinePaymentDataFactory implements h.b.d<OnlinePaymentManager> {
  @Override
  public OnlinePaymentManager get() {
    return new OnlinePaymentManager(webServiceProvider.get(), storeProvider.get(), sessionProvider.get(), cacheProvider.get(), userProvider.get(), authProvider.get(), dialogsProvider.get(), loggerProvider.get());
  }

  public static OnlinePaymentDataFactory create(k.a.a<PaymentWebService> webService,
      k.a.a<OnlinePaySession> store, k.a.a<StringResolver> session, k.a.a<Transformer> cache,
      k.a.a<ResourceLookup> user, k.a.a<UserSession> auth, k.a.a<DialogPresenter> dialogs,
      k.a.a<RemoteLogger> logger) {
    return new OnlinePaymentDataFactory(webService, store, session, cache, user, auth, dialogs, logger);
  }

  /**
   * Order must match the manager constructor: PaymentWebService, OnlinePaySession, StringResolver,
   * Transformer, ResourceLookup, UserSession, DialogPresenter, RemoteLogger. All eight types
   * differ, so a reorder fails to compile instead of wiring the wrong dependency.
   */
  public static OnlinePaymentManager newInstance(PaymentWebService webService,
      OnlinePaySession store, StringResolver session, Transformer cache, ResourceLookup user,
      UserSession auth, DialogPresenter dialogs, RemoteLogger logger) {
    return new OnlinePaymentManager(webService, store, session, cache, user, auth, dialogs, logger);
  }

  private final k.a.a<PaymentWebService> webServiceProvider;

  private final k.a.a<OnlinePaySession> storeProvider;

  private final k.a.a<StringResolver> sessionProvider;

  private final k.a.a<Transformer> cacheProvider;

  private final k.a.a<ResourceLookup> userProvider;

  private final k.a.a<UserSession> authProvider;

  private final k.a.a<DialogPresenter> dialogsProvider;

  private final k.a.a<RemoteLogger> loggerProvider;

  public OnlinePaymentDataFactory(k.a.a<PaymentWebService> webService,
      k.a.a<OnlinePaySession> store, k.a.a<StringResolver> session, k.a.a<Transformer> cache,
      k.a.a<ResourceLookup> user, k.a.a<UserSession> auth, k.a.a<DialogPresenter> dialogs,
      k.a.a<RemoteLogger> logger) {
    this.webServiceProvider = webService;
    this.storeProvider = store;
    this.sessionProvider = session;
    this.cacheProvider = cache;
    this.userProvider = user;
    this.authProvider = auth;
    this.dialogsProvider = dialogs;
    this.loggerProvider = logger;
  }
}
