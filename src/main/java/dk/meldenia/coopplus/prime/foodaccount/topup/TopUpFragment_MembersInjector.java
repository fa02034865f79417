package dk.meldenia.coopplus.prime.foodaccount.topup;

import javax.inject.Provider;

public final class TopUpFragment_MembersInjector implements dagger.MembersInjector<TopUpFragment> {
  public static void injectPresenter(
      TopUpFragment instance, Provider<TopUpViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
