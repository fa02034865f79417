package dk.meldenia.coopplus.prime.foodaccount.wizard;

import k.a.a;

public final class FoodAccountWizardFragment_MembersInjector
    implements h.a<FoodAccountWizardFragment> {
  public static void injectPresenter(
      FoodAccountWizardFragment instance,
      a<FoodAccountWizardPresenter> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
