package dk.meldenia.coopplus.shoppinglist.overview;

import dk.meldenia.coopplus.core.background.BackgroundImageProvider;
import dk.meldenia.coopplus.core.background.ImageLoader;

/**
 * Static setters that assign straight to the fragment's fields. Each call replaces any earlier
 * value and does no null check.
 */
public final class ShoppingListOverviewFragmentMembersInjector implements dagger.MembersInjector<ShoppingListOverviewFragment> {
  public static void injectNavigator(ShoppingListOverviewFragment instance,
      BackgroundImageProvider navigatorProvider) {
    instance.navigatorProvider = navigatorProvider;
  }

  public static void injectTracker(ShoppingListOverviewFragment instance,
      ImageLoader trackerProvider) {
    instance.trackerProvider = trackerProvider;
  }

  public static void injectPresenterProvider(ShoppingListOverviewFragment instance,
      javax.inject.Provider<ShoppingListViewModel> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
