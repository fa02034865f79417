package dk.meldenia.coopplus.storefinder.chainselector;

public final class ChainSelectorFragment_MembersInjector implements dagger.MembersInjector<ChainSelectorFragment> {
  /**
   * Writes instance.viewModelProvider directly, so that field must stay visible within this
   * package.
   */
  public static void injectChildInjector(ChainSelectorFragment instance,
      javax.inject.Provider<ChainSelectorViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
