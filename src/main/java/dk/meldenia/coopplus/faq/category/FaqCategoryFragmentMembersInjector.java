/*
 * Gives a FaqCategoryFragment the provider of its FaqCategoryViewModel: injectMembers calls the
 * static injectViewModel, which stores the Provider itself in the fragment's viewModelProvider
 * field, so the fragment gets the view model through get().
 */
package dk.meldenia.coopplus.faq.category;

public final class FaqCategoryFragmentMembersInjector implements dagger.MembersInjector<FaqCategoryFragment> {
  private final javax.inject.Provider<FaqCategoryViewModel> viewModel;

  public FaqCategoryFragmentMembersInjector(javax.inject.Provider<FaqCategoryViewModel> viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void injectMembers(FaqCategoryFragment instance) {
    injectViewModel(instance, viewModel);
  }

  public static void injectViewModel(FaqCategoryFragment instance,
      javax.inject.Provider<FaqCategoryViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
