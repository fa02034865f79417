package dk.meldenia.coopplus.prime.foodaccount.wizard;

import javax.inject.Provider;

public final class FoodAccountWizardFragment_MembersInjector
    implements dagger.MembersInjector<FoodAccountWizardFragment> {
  public static void injectPresenter(
      FoodAccountWizardFragment instance,
      Provider<FoodAccountWizardPresenter> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
