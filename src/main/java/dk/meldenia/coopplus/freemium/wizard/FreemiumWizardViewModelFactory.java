/*
 * Dagger factory for FreemiumWizardViewModel, built from eleven dependencies. On each call, get()
 * draws ten of them from their providers but hands the RemoteLog provider over unchanged, so the
 * view model can fetch a RemoteLog itself when it needs one. create wraps the providers, and the
 * static newInstance builds a view model from supplied values. Two providers, freemiumProvider and
 * freemiumSecondProvider, serve the same FreemiumNavigator type and feed separate constructor
 * arguments.
 */
package dk.meldenia.coopplus.freemium.wizard;

import dagger.internal.Factory;
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.freemium.flow.FreemiumNavigator;
import dk.meldenia.coopplus.payment.data.card.CardRepository;
import dk.meldenia.coopplus.payment.data.core.PaymentRepository;
import dk.meldenia.coopplus.payment.data.pincode.PinCodeRepository;
import javax.inject.Provider;

public final class FreemiumWizardViewModelFactory implements Factory<FreemiumWizardViewModel> {
  private final Provider<DialogPresenter> dialogsProvider;

  private final Provider<FreemiumNavigator> freemiumProvider;

  private final Provider<ObserveAccountsUseCase> bonusProvider;

  private final Provider<CardRepository> cardProvider;

  private final Provider<PaymentRepository> paymentDataProvider;

  private final Provider<PinCodeRepository> pincodeProvider;

  private final Provider<StringResolver> navigatorProvider;

  private final Provider<AuthenticationManager> authenticationProvider;

  /**
   * Never resolved here; get() passes this provider itself as a constructor argument.
   */
  private final Provider<RemoteLog> remoteLogProvider;

  /**
   * Same type as freemiumProvider but queried separately, so whether both arguments receive the
   * same navigator depends on how that provider is bound.
   */
  private final Provider<FreemiumNavigator> freemiumSecondProvider;

  private final Provider<TrackingManager> trackingProvider;

  /**
   * Because freemiumProvider and freemiumSecondProvider share a type, swapping them compiles
   * without error, so the order here must match create and newInstance.
   */
  public FreemiumWizardViewModelFactory(Provider<DialogPresenter> dialogsProvider,
      Provider<FreemiumNavigator> freemiumProvider, Provider<ObserveAccountsUseCase> bonusProvider,
      Provider<CardRepository> cardProvider, Provider<PaymentRepository> paymentDataProvider,
      Provider<PinCodeRepository> pincodeProvider, Provider<StringResolver> navigatorProvider,
      Provider<AuthenticationManager> authenticationProvider,
      Provider<RemoteLog> remoteLogProvider, Provider<FreemiumNavigator> freemiumSecondProvider,
      Provider<TrackingManager> trackingProvider) {
    this.dialogsProvider = dialogsProvider;
    this.freemiumProvider = freemiumProvider;
    this.bonusProvider = bonusProvider;
    this.cardProvider = cardProvider;
    this.paymentDataProvider = paymentDataProvider;
    this.pincodeProvider = pincodeProvider;
    this.navigatorProvider = navigatorProvider;
    this.authenticationProvider = authenticationProvider;
    this.remoteLogProvider = remoteLogProvider;
    this.freemiumSecondProvider = freemiumSecondProvider;
    this.trackingProvider = trackingProvider;
  }

  public static FreemiumWizardViewModelFactory create(Provider<DialogPresenter> dialogsProvider,
      Provider<FreemiumNavigator> freemiumProvider, Provider<ObserveAccountsUseCase> bonusProvider,
      Provider<CardRepository> cardProvider, Provider<PaymentRepository> paymentDataProvider,
      Provider<PinCodeRepository> pincodeProvider, Provider<StringResolver> navigatorProvider,
      Provider<AuthenticationManager> authenticationProvider,
      Provider<RemoteLog> remoteLogProvider, Provider<FreemiumNavigator> freemiumSecondProvider,
      Provider<TrackingManager> trackingProvider) {
    return new FreemiumWizardViewModelFactory(dialogsProvider, freemiumProvider, bonusProvider, cardProvider, paymentDataProvider, pincodeProvider, navigatorProvider, authenticationProvider, remoteLogProvider, freemiumSecondProvider, trackingProvider);
  }

  /**
   * Argument order follows the FreemiumWizardViewModel constructor exactly, and the same-typed
   * freemium and freemiumSecond arguments are told apart only by position. remoteLogProvider is
   * the one argument taken as a Provider.
   */
  public static FreemiumWizardViewModel newInstance(DialogPresenter dialogs,
      FreemiumNavigator freemium, ObserveAccountsUseCase bonus, CardRepository card,
      PaymentRepository paymentData, PinCodeRepository pincode, StringResolver navigator,
      AuthenticationManager authentication, Provider<RemoteLog> remoteLogProvider,
      FreemiumNavigator freemiumSecond, TrackingManager tracking) {
    return new FreemiumWizardViewModel(dialogs, freemium, bonus, card, paymentData, pincode, navigator, authentication, remoteLogProvider, freemiumSecond, tracking);
  }

  @Override
  public FreemiumWizardViewModel get() {
    // Providers are read in constructor order with one call each per get(), and a provider that
    // throws stops construction before the view model exists.
    return newInstance(dialogsProvider.get(), freemiumProvider.get(), bonusProvider.get(), cardProvider.get(), paymentDataProvider.get(), pincodeProvider.get(), navigatorProvider.get(), authenticationProvider.get(), remoteLogProvider, freemiumSecondProvider.get(), trackingProvider.get());
  }
}
