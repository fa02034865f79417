/*
 * Dagger members injector for LocalStoreOverviewFragment. It keeps a ScreenViewModel provider, and
 * injectMembers passes it to the static injectViewModelProvider, which stores that same provider
 * object in the fragment's viewModelProvider field.
 */
package dk.meldenia.coopplus.localstore.overview;

import dagger.MembersInjector;

import dk.meldenia.coopplus.core.arch.controllers.ScreenViewModel;

import javax.inject.Provider;

/**
 * This class injects the view model provider into the overview fragment.
 */
@SuppressWarnings("unused")
public final class LocalStoreOverviewFragmentMembersInjector implements MembersInjector<LocalStoreOverviewFragment> {
  private final Provider<ScreenViewModel> storeValueProvider;

  public LocalStoreOverviewFragmentMembersInjector(Provider<ScreenViewModel> storeValueProvider) {
    this.storeValueProvider = storeValueProvider;
  }

  @Override
  public void injectMembers(LocalStoreOverviewFragment instance) {
    injectViewModelProvider(instance, storeValueProvider);
  }


    /**
     * The fragment receives the Provider itself rather than an instance, so any view model is
     * obtained later through it.
     */
    public static void injectViewModelProvider (LocalStoreOverviewFragment instance, Provider<ScreenViewModel> storeValueProvider) {
        instance.viewModelProvider = storeValueProvider;
    }
}
