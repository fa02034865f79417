/*
 * Stores a PinCodePresenter provider into a PinCodeFragment's viewModelProvider field, so the
 * fragment can get presenters later rather than receiving one during injection.
 */
package dk.meldenia.coopplus.paymentflow.dialog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DialogMembersInjector implements MembersInjector<PinCodeFragment> {
  private final Provider<PinCodePresenter> viewModelProvider;

  public DialogMembersInjector(Provider<PinCodePresenter> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PinCodeFragment instance) {
    injectProvider(instance, viewModelProvider);
  }

  /**
   * Usable without an injector instance; it overwrites any provider already set on the fragment.
   */
  public static void injectProvider(PinCodeFragment instance,
      Provider<PinCodePresenter> provider) {
    instance.viewModelProvider = provider;
  }
}
