/*
 * Dagger factory for PaymentViewModel. On every call, get() takes a DialogPresenter and a
 * FreemiumNavigator from their providers and passes them to newInstance, which builds a new view
 * model. create only wraps the two providers.
 */
package dk.meldenia.coopplus.freemium.payment;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.freemium.flow.FreemiumNavigator;
import javax.inject.Provider;

public final class PaymentSessionFactory implements Factory<PaymentViewModel> {
  private final Provider<DialogPresenter> dialogsProvider;

  private final Provider<FreemiumNavigator> freemiumProvider;

  public PaymentSessionFactory(Provider<DialogPresenter> dialogsProvider,
      Provider<FreemiumNavigator> freemiumProvider) {
    this.dialogsProvider = dialogsProvider;
    this.freemiumProvider = freemiumProvider;
  }

  public static PaymentSessionFactory create(Provider<DialogPresenter> dialogsProvider,
      Provider<FreemiumNavigator> freemiumProvider) {
    return new PaymentSessionFactory(dialogsProvider, freemiumProvider);
  }

  public static PaymentViewModel newInstance(DialogPresenter dialogs, FreemiumNavigator freemium) {
    return new PaymentViewModel(dialogs, freemium);
  }

  @Override
  public PaymentViewModel get() {
    // Nothing is cached here, so each call returns a new PaymentViewModel.
    return newInstance(dialogsProvider.get(), freemiumProvider.get());
  }
}
