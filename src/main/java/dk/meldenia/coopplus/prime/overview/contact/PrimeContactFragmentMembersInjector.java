/*
 * Dagger calls injectMembers on a PrimeContactFragment, which delegates to the static
 * injectViewModel so the same field write can also be done without an injector instance.
 */
package dk.meldenia.coopplus.prime.overview.contact;

/**
 * Injects the view model provider into {@link PrimeContactFragment}.
 */
public final class PrimeContactFragmentMembersInjector implements dagger.MembersInjector<PrimeContactFragment> {
  private final javax.inject.Provider<PrimeContactViewModel> viewModelProvider;

  public PrimeContactFragmentMembersInjector(javax.inject.Provider<PrimeContactViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PrimeContactFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }


  public static void injectViewModel(PrimeContactFragment fragment,
      javax.inject.Provider<PrimeContactViewModel> viewModelProvider) {
    // Stores the provider itself, not a resolved view model.
    fragment.viewModelProvider = viewModelProvider;
  }
}
