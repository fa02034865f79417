/*
 * Dagger members injector that stores the StoreDetailViewModel provider in the fragment's
 * viewModelProvider field, leaving it to the fragment to call get. injectMembers simply delegates
 * to the static method.
 */
package dk.meldenia.coopplus.storefinder.detail;

public final class StoreDetailFragment_MembersInjector implements dagger.MembersInjector<StoreDetailFragment> {
  private final javax.inject.Provider<StoreDetailViewModel> viewModelProvider;

  public StoreDetailFragment_MembersInjector(javax.inject.Provider<StoreDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(StoreDetailFragment instance) {
    injectChildInjector(instance, viewModelProvider);
  }

  public static void injectChildInjector(StoreDetailFragment instance,
      javax.inject.Provider<StoreDetailViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
