/*
 * Fills three ProfileFragment fields from Dagger providers. injectMembers resolves the colour
 * resources and the navigator at once, but hands over the view model provider itself. The fragment
 * therefore decides when a ProfileOverviewViewModel is created. Each static inject method writes
 * exactly one field and can also be called on its own.
 */
package dk.meldenia.coopplus.profile.legacy.overview;

import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.profile.legacy.ChildScreenNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  private final javax.inject.Provider<ColorResources> archViewModelFactoryProvider;
  private final javax.inject.Provider<ProfileOverviewViewModel> viewModelProvider;
  private final javax.inject.Provider<ChildScreenNavigator> navigatorProvider;

  public ProfileFragmentMembersInjector(javax.inject.Provider<ColorResources> archViewModelFactoryProvider, javax.inject.Provider<ProfileOverviewViewModel> viewModelProvider, javax.inject.Provider<ChildScreenNavigator> navigatorProvider) {
    this.archViewModelFactoryProvider = archViewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectArchViewModelFactory(instance, archViewModelFactoryProvider.get());
    // The Provider is stored rather than resolved, so injection builds no view model. Each later
    // get() on the fragment's field delegates to this provider.
    injectViewModelProvider(instance, viewModelProvider);
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectArchViewModelFactory(ProfileFragment instance,
      ColorResources archViewModelFactory) {
    instance.colorResources = archViewModelFactory;
  }

  public static void injectViewModelProvider(ProfileFragment instance,
      Provider<ProfileOverviewViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectNavigator(ProfileFragment instance, ChildScreenNavigator navigator) {
    instance.navigator = navigator;
  }
}
