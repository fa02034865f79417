/*
 * Dagger members injector for NovoFragment. It keeps one Provider and assigns it to the fragment's
 * viewModelProvider field through the static injectSearch.
 */
package dk.meldenia.coopplus.recipes.injection.search;

public final class SearchInjector
    implements dagger.MembersInjector<NovoFragment> {
  private final javax.inject.Provider<NovoViewModel> viewModelProvider;

  public SearchInjector(javax.inject.Provider<NovoViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(NovoFragment instance) {
    injectSearch(instance, viewModelProvider);
  }


    /**
     * Static, so component code can inject a NovoFragment without creating a SearchInjector.
     */
    public static void injectSearch(NovoFragment instance,
        javax.inject.Provider<NovoViewModel> viewModelProvider) {
        // Assigns the Provider, not a NovoViewModel. The field must not be private.
        instance.viewModelProvider = viewModelProvider;
    }
}
