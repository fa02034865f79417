package dk.meldenia.coopplus.prime.foodaccount.topup;

import k.a.a;

public final class TopUpFragment_MembersInjector implements h.a<TopUpFragment> {
  public static void injectPresenter(
      TopUpFragment instance, a<TopUpViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
