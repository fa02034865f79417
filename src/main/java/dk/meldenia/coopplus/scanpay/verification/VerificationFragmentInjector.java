/*
 * Dagger members injector for VerificationFragment: injectMembers delegates to the static helper,
 * which sets the fragment's viewModelProvider field to the one VerificationViewModel provider
 * given at construction.
 */
package dk.meldenia.coopplus.scanpay.verification;

public final class VerificationFragmentInjector implements dagger.MembersInjector<VerificationFragment> {
  private final javax.inject.Provider<VerificationViewModel> viewModelProviderProvider;

  public VerificationFragmentInjector(javax.inject.Provider<VerificationViewModel> viewModelProviderProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

  @Override
  public void injectMembers(VerificationFragment instance) {
    injectViewModelProvider(instance, viewModelProviderProvider);
  }

  public static void injectViewModelProvider(VerificationFragment instance,
      javax.inject.Provider<VerificationViewModel> viewModelProvider) {
    // Stores the provider, not a view model, leaving the fragment to call get() whenever it needs
    // one.
    instance.viewModelProvider = viewModelProvider;
  }
}
