/*
 * Dagger members injector for SearchFragment. injectMembers hands its stored Provider to the
 * static injectDetails, which assigns it to the fragment's viewModelProvider field.
 */
package dk.meldenia.coopplus.recipes.injection.details;

public final class DetailsInjector
    implements dagger.MembersInjector<SearchFragment> {
  private final javax.inject.Provider<SearchViewModel> viewModelProvider;

  public DetailsInjector(javax.inject.Provider<SearchViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Injecting the same fragment again only reassigns the same Provider.
    injectDetails(instance, viewModelProvider);
  }


    public static void injectDetails(SearchFragment instance,
        javax.inject.Provider<SearchViewModel> viewModelProvider) {
        // Stores the Provider, not a SearchViewModel, into a field reachable from this package.
        instance.viewModelProvider = viewModelProvider;
    }
}
