package dk.meldenia.coopplus.moremenu.overview;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoreMenuFragment_MembersInjector implements MembersInjector<MoreMenuFragment> {
  public static void injectViewModel(
      MoreMenuFragment instance, Provider<MoreMenuOverview> viewModelProvider) {
    // Stores the provider, not a view model, so creation waits for get().
    instance.viewModelProvider = viewModelProvider;
  }
}
