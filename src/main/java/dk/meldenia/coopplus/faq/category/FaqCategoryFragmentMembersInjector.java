package dk.meldenia.coopplus.faq.category;

public final class FaqCategoryFragmentMembersInjector implements h.a<FaqCategoryFragment> {
  /**
   * Writes the field directly, so viewModelProvider must stay non-private in this package.
   */
  public static void injectViewModel(FaqCategoryFragment instance,
      k.a.a<FaqCategoryViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
