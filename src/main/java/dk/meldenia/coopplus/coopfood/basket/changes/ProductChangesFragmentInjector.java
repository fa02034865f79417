package dk.meldenia.coopplus.coopfood.basket.changes;

/**
 * Sets the injected providers on a {@link ProductChangesFragment}.
 */
public final class ProductChangesFragmentInjector implements dagger.MembersInjector<ProductChangesFragment> {

  /**
   * Stores the provider itself, so no view model is created until the fragment calls get().
   */
  public static void injectPresenter(ProductChangesFragment instance,
      javax.inject.Provider<ProductChangesViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

}
