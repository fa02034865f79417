/*
 * Injects a Provider of FoodAccountWizardPresenter into a FoodAccountWizardFragment, with
 * injectMembers passing the stored Provider on to injectPresenter.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard;

import javax.inject.Provider;

public final class FoodAccountWizardFragment_MembersInjector
    implements dagger.MembersInjector<FoodAccountWizardFragment> {
  private final Provider<FoodAccountWizardPresenter> presenterProvider;

  public FoodAccountWizardFragment_MembersInjector(Provider<FoodAccountWizardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FoodAccountWizardFragment instance) {
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(
      FoodAccountWizardFragment instance,
      Provider<FoodAccountWizardPresenter> viewModelProvider) {
    // The fragment receives the Provider, not a presenter, so it controls when and how often get()
    // is called.
    instance.viewModelProvider = viewModelProvider;
  }
}
