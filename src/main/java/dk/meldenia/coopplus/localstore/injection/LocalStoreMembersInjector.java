/*
 * Dagger members injector that gives a LocalStoreWebFragment its view-model provider.
 * injectMembers delegates to the static injectStoreProvider, which assigns the held Provider
 * itself, not a resolved instance, to the fragment's viewModelProvider field.
 */
package dk.meldenia.coopplus.localstore.injection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalStoreMembersInjector implements MembersInjector<LocalStoreWebFragment> {
  private final Provider<WebContentViewModel> storeValueProvider;

  public LocalStoreMembersInjector(Provider<WebContentViewModel> storeValueProvider) {
    this.storeValueProvider = storeValueProvider;
  }

  @Override
  public void injectMembers(LocalStoreWebFragment instance) {
    injectStoreProvider(instance, storeValueProvider);
  }


    public static void injectStoreProvider (LocalStoreWebFragment instance, Provider<WebContentViewModel> storeValueProvider) {
        instance.viewModelProvider = storeValueProvider;
    }
}
