package dk.meldenia.coopplus.shoppinglist.options;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharingMembersInjector implements MembersInjector<SharingOptions> {
  public static void injectSessionProvider(SharingOptions instance,
      Provider<SharingViewModel> sessionProvider) {
    // Stores the provider rather than a view model, so a view model is obtained only when get() is
    // called.
    instance.sessionProvider = sessionProvider;
  }
}
