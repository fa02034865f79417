package dk.meldenia.coopplus.faq.category;

public final class FaqCategoryFragmentMembersInjector implements dagger.MembersInjector<FaqCategoryFragment> {
  /**
   * Writes the field directly, so viewModelProvider must stay non-private in this package.
   */
  public static void injectViewModel(FaqCategoryFragment instance,
      javax.inject.Provider<FaqCategoryViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
