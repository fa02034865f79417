package dk.meldenia.coopplus.paymentflow.dialog;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets PinCodeFragment's PinCodePresenter provider; it holds the Provider itself.
 */
public final class DialogMembersInjector implements MembersInjector<PinCodeFragment> {
  public static void injectProvider(PinCodeFragment instance,
      Provider<PinCodePresenter> provider) {
    instance.viewModelProvider = provider;
  }
}
