/*
 * Fills the dependency fields of a ShoppingListOverviewFragment. injectMembers takes one
 * BackgroundImageProvider and one ImageLoader from their providers at injection time and writes
 * them into the fragment. It hands over the ShoppingListViewModel provider itself, not an
 * instance. Each static inject method sets a single field, so callers can also use them one by
 * one.
 */
package dk.meldenia.coopplus.shoppinglist.overview;

import dk.meldenia.coopplus.core.background.BackgroundImageProvider;
import dk.meldenia.coopplus.core.background.ImageLoader;

public final class ShoppingListOverviewFragmentMembersInjector implements dagger.MembersInjector<ShoppingListOverviewFragment> {
  private final javax.inject.Provider<BackgroundImageProvider> navigatorProvider;

  private final javax.inject.Provider<ImageLoader> trackerProvider;

  private final javax.inject.Provider<ShoppingListViewModel> presenterProvider;

  public ShoppingListOverviewFragmentMembersInjector(javax.inject.Provider<BackgroundImageProvider> navigatorProvider, javax.inject.Provider<ImageLoader> trackerProvider, javax.inject.Provider<ShoppingListViewModel> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShoppingListOverviewFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectTracker(instance, trackerProvider.get());
    // The provider is stored rather than called, so no view model exists after injection; the
    // fragment gets one only when it calls get() on viewModelProvider.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectNavigator(ShoppingListOverviewFragment instance,
      BackgroundImageProvider navigatorProvider) {
    instance.backgroundImageProvider = navigatorProvider;
  }

  public static void injectTracker(ShoppingListOverviewFragment instance,
      ImageLoader trackerProvider) {
    instance.imageLoader = trackerProvider;
  }

  public static void injectPresenterProvider(ShoppingListOverviewFragment instance,
      javax.inject.Provider<ShoppingListViewModel> presenterProvider) {
    instance.viewModelProvider = presenterProvider;
  }
}
