/*
 * Assembles OnlinePaymentManager for Dagger from eight providers, one per constructor argument.
 * get() resolves every provider on each call and passes the results by position, and newInstance()
 * does the same with objects already in hand. create() and the public constructor only keep the
 * providers.
 */
package dk.meldenia.coopplus.onlinepay.data;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.resources.ResourceLookup;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.store.Transformer;
import dk.meldenia.coopplus.payment.data.core.PaymentWebService;

public final class OnlinePaymentDataFactory implements dagger.internal.Factory<OnlinePaymentManager> {
  @Override
  public OnlinePaymentManager get() {
    // The argument order is web service, session store, string resolver, transformer, resource
    // lookup, user session, dialog presenter, logger. It must stay in step with
    // OnlinePaymentManager's constructor, because each value is matched by position only.
    return new OnlinePaymentManager(webServiceProvider.get(), storeProvider.get(), sessionProvider.get(), cacheProvider.get(), userProvider.get(), authProvider.get(), dialogsProvider.get(), loggerProvider.get());
  }

  public static OnlinePaymentDataFactory create(javax.inject.Provider<PaymentWebService> webService,
      javax.inject.Provider<OnlinePaySession> store, javax.inject.Provider<StringResolver> session, javax.inject.Provider<Transformer> cache,
      javax.inject.Provider<ResourceLookup> user, javax.inject.Provider<UserSession> auth, javax.inject.Provider<DialogPresenter> dialogs,
      javax.inject.Provider<RemoteLogger> logger) {
    // Each parameter has the type of its provider field: session carries a StringResolver, cache a
    // Transformer and user a ResourceLookup.
    return new OnlinePaymentDataFactory(webService, store, session, cache, user, auth, dialogs, logger);
  }

  public static OnlinePaymentManager newInstance(PaymentWebService webService,
      OnlinePaySession store, StringResolver session, Transformer cache, ResourceLookup user,
      UserSession auth, DialogPresenter dialogs, RemoteLogger logger) {
    return new OnlinePaymentManager(webService, store, session, cache, user, auth, dialogs, logger);
  }

  /**
   * The factory holds providers, not values, so nothing is resolved until get() runs.
   */
  private final javax.inject.Provider<PaymentWebService> webServiceProvider;

  private final javax.inject.Provider<OnlinePaySession> storeProvider;

  private final javax.inject.Provider<StringResolver> sessionProvider;

  private final javax.inject.Provider<Transformer> cacheProvider;

  private final javax.inject.Provider<ResourceLookup> userProvider;

  private final javax.inject.Provider<UserSession> authProvider;

  private final javax.inject.Provider<DialogPresenter> dialogsProvider;

  private final javax.inject.Provider<RemoteLogger> loggerProvider;

  /**
   * The eight providers are stored without any check; a null provider fails only when get()
   * dereferences it.
   */
  public OnlinePaymentDataFactory(javax.inject.Provider<PaymentWebService> webService,
      javax.inject.Provider<OnlinePaySession> store, javax.inject.Provider<StringResolver> session, javax.inject.Provider<Transformer> cache,
      javax.inject.Provider<ResourceLookup> user, javax.inject.Provider<UserSession> auth, javax.inject.Provider<DialogPresenter> dialogs,
      javax.inject.Provider<RemoteLogger> logger) {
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
