/*
 * Builds QuickCoopMainViewModel instances from eight providers. get() resolves seven of them once
 * per call, but passes paymentHandlerProvider through unresolved. The view model thus receives a
 * Provider of QuickCoopPaymentSessionManager and decides when, and how often, to obtain a manager.
 * newInstance calls the view model constructor with the arguments in the same order, and create
 * wraps the providers in a new factory. Nothing is cached, so each get() constructs a new view
 * model.
 */
package dk.meldenia.coopplus.quickcoop.main;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.services.ResponseSource;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import dk.meldenia.coopplus.quickcoop.navigation.QuickCoopCallback;
import dk.meldenia.coopplus.quickcoop.navigation.QuickCoopNavigator;
import dk.meldenia.coopplus.quickcoop.payment.QuickCoopPaymentSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickCoopMainFactory implements Factory<QuickCoopMainViewModel> {
  private final Provider<QuickCoopNavigator> quickCoopPresenterProvider;

  private final Provider<ResponseSource> networkServiceProvider;

  private final Provider<PaymentSessionController> paymentManagerProvider;

  /**
   * Unlike the other providers, this one is handed to the view model as it is and is never called
   * in this class.
   */
  private final Provider<QuickCoopPaymentSessionManager> paymentHandlerProvider;

  private final Provider<QuickCoopCallback> quickCoopConfigProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<DialogPresenter> dialogManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Only stores the providers and calls none until get(), so building the factory creates no
   * dependencies and checks no provider for null.
   */
  public QuickCoopMainFactory(Provider<QuickCoopNavigator> quickCoopPresenterProvider,
      Provider<ResponseSource> networkServiceProvider,
      Provider<PaymentSessionController> paymentManagerProvider,
      Provider<QuickCoopPaymentSessionManager> paymentHandlerProvider,
      Provider<QuickCoopCallback> quickCoopConfigProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.quickCoopPresenterProvider = quickCoopPresenterProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.paymentHandlerProvider = paymentHandlerProvider;
    this.quickCoopConfigProvider = quickCoopConfigProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public QuickCoopMainViewModel get() {
    // Providers are resolved left to right. If one throws, the later ones are not called and no
    // view model is returned.
    return newInstance(quickCoopPresenterProvider.get(), networkServiceProvider.get(),
        paymentManagerProvider.get(), paymentHandlerProvider,
        quickCoopConfigProvider.get(), profileRepositoryProvider.get(),
        dialogManagerProvider.get(), authenticationManagerProvider.get());
  }

  /**
   * Returns a new factory on every call, taking the providers in the same order as the
   * constructor.
   */
  public static QuickCoopMainFactory create(Provider<QuickCoopNavigator> quickCoopPresenterProvider,
      Provider<ResponseSource> networkServiceProvider,
      Provider<PaymentSessionController> paymentManagerProvider,
      Provider<QuickCoopPaymentSessionManager> paymentHandlerProvider,
      Provider<QuickCoopCallback> quickCoopConfigProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new QuickCoopMainFactory(quickCoopPresenterProvider, networkServiceProvider, paymentManagerProvider, paymentHandlerProvider, quickCoopConfigProvider, profileRepositoryProvider, dialogManagerProvider, authenticationManagerProvider);
  }

  /**
   * Lets callers build the view model from ready instances, except the payment session manager,
   * which must still be supplied as a Provider.
   */
  public static QuickCoopMainViewModel newInstance(QuickCoopNavigator quickCoopPresenter,
      ResponseSource networkService, PaymentSessionController paymentManager,
      Provider<QuickCoopPaymentSessionManager> paymentHandler,
      QuickCoopCallback quickCoopConfig, ProfileRepository profileRepository,
      DialogPresenter dialogManager, AuthenticationManager authenticationManager) {
    return new QuickCoopMainViewModel(quickCoopPresenter, networkService, paymentManager, paymentHandler, quickCoopConfig, profileRepository, dialogManager, authenticationManager);
  }
}
