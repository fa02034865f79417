package dk.meldenia.coopplus.storefinder.chainselector;

public final class ChainSelectorFragment_MembersInjector implements h.a<ChainSelectorFragment> {
  /**
   * Writes instance.viewModelProvider directly, so that field must stay visible within this
   * package.
   */
  public static void injectChildInjector(ChainSelectorFragment instance,
      k.a.a<ChainSelectorViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
