/*
 * Dagger factory that builds a BasketManager from a basket web service, a user session and a
 * dialog presenter, each supplied by its own provider. create wraps the providers in a factory.
 * get pulls one value from each provider and forwards them to newInstance, which calls the
 * BasketManager constructor with new. Components holding the three values can skip the providers
 * and call newInstance directly.
 */
package dk.meldenia.coopplus.scanpay.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;

/**
 * @see dk.meldenia.coopplus.scanpay.data.BasketManager
 */
public final class BasketControllerFactory implements Factory<BasketManager> {
  private final Provider<BasketWebService> basketServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<DialogPresenter> dialogControllerProvider;

  public BasketControllerFactory(Provider<BasketWebService> basketServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<DialogPresenter> dialogControllerProvider) {
    this.basketServiceProvider = basketServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.dialogControllerProvider = dialogControllerProvider;
  }

  @Override
  public BasketManager get() {
    // The providers are asked in constructor order, once each per call, so every get yields a new
    // BasketManager built from their current values.
    return newInstance(basketServiceProvider.get(), userSessionProvider.get(), dialogControllerProvider.get());
  }

  public static BasketControllerFactory create(Provider<BasketWebService> basketServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<DialogPresenter> dialogControllerProvider) {
    return new BasketControllerFactory(basketServiceProvider, userSessionProvider, dialogControllerProvider);
  }

  public static BasketManager newInstance(BasketWebService basketService, UserSession userSession,
      DialogPresenter dialogController) {
    return new BasketManager(basketService, userSession, dialogController);
  }
}
