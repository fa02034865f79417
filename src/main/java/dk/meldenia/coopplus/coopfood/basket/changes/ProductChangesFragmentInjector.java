/*
 * Sets one field on a ProductChangesFragment. injectMembers passes the stored
 * ProductChangesViewModel provider to the static injectPresenter, which assigns the provider
 * itself, not a built view model, so the fragment chooses when to call get().
 */
package dk.meldenia.coopplus.coopfood.basket.changes;

/**
 * Sets the injected providers on a {@link ProductChangesFragment}.
 */
public final class ProductChangesFragmentInjector implements dagger.MembersInjector<ProductChangesFragment> {
  private final javax.inject.Provider<ProductChangesViewModel> viewModelProvider;

  public ProductChangesFragmentInjector(javax.inject.Provider<ProductChangesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ProductChangesFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }


  public static void injectPresenter(ProductChangesFragment instance,
      javax.inject.Provider<ProductChangesViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

}
