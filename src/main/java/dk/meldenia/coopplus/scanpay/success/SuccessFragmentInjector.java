/*
 * Dagger members injector for SuccessFragment: injectMembers passes its single stored
 * SuccessViewModel provider to the static helper, which writes it into the fragment's
 * viewModelProvider field.
 */
package dk.meldenia.coopplus.scanpay.success;

public final class SuccessFragmentInjector implements dagger.MembersInjector<SuccessFragment> {
  private final javax.inject.Provider<SuccessViewModel> viewModelProviderProvider;

  public SuccessFragmentInjector(javax.inject.Provider<SuccessViewModel> viewModelProviderProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

  @Override
  public void injectMembers(SuccessFragment instance) {
    injectViewModelProvider(instance, viewModelProviderProvider);
  }

  public static void injectViewModelProvider(SuccessFragment instance, javax.inject.Provider<SuccessViewModel> viewModelProvider) {
    // Assigns the provider itself rather than a view model, so the fragment chooses when to call
    // get().
    instance.viewModelProvider = viewModelProvider;
  }
}
