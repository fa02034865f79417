package dk.meldenia.coopplus.storefinder.detail;

public final class StoreDetailFragment_MembersInjector implements h.a<StoreDetailFragment> {
  /**
   * Writes instance.viewModelProvider directly, so that field must stay visible within this
   * package.
   */
  public static void injectChildInjector(StoreDetailFragment instance,
      k.a.a<StoreDetailViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
