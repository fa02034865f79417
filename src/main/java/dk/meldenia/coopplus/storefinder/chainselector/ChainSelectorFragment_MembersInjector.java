/*
 * Dagger members injector that writes the ChainSelectorViewModel provider, not a view model, into
 * the fragment's viewModelProvider field, so the fragment decides when get is called.
 * injectMembers delegates to the static method.
 */
package dk.meldenia.coopplus.storefinder.chainselector;

public final class ChainSelectorFragment_MembersInjector implements dagger.MembersInjector<ChainSelectorFragment> {
  private final javax.inject.Provider<ChainSelectorViewModel> viewModelProvider;

  public ChainSelectorFragment_MembersInjector(javax.inject.Provider<ChainSelectorViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ChainSelectorFragment instance) {
    injectChildInjector(instance, viewModelProvider);
  }

  public static void injectChildInjector(ChainSelectorFragment instance,
      javax.inject.Provider<ChainSelectorViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
