/*
 * Injects a Provider of TopUpViewModel into a TopUpFragment, with injectMembers forwarding the
 * stored Provider to injectPresenter.
 */
package dk.meldenia.coopplus.prime.foodaccount.topup;

import javax.inject.Provider;

public final class TopUpFragment_MembersInjector implements dagger.MembersInjector<TopUpFragment> {
  private final Provider<TopUpViewModel> presenterProvider;

  public TopUpFragment_MembersInjector(Provider<TopUpViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TopUpFragment instance) {
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(
      TopUpFragment instance, Provider<TopUpViewModel> viewModelProvider) {
    // Hands over the Provider, not a view model, so construction waits until the fragment calls
    // get().
    instance.viewModelProvider = viewModelProvider;
  }
}
