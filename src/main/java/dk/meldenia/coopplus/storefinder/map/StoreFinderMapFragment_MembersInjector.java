package dk.meldenia.coopplus.storefinder.map;

import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.background.ImageLoader;
import dk.meldenia.coopplus.core.services.LocationProvider;

/**
 * Each static method writes one field directly, so imageLoader, locationProvider,
 * permissionManager and viewModelProvider must stay visible within this package. Go by the
 * assigned field, not the method name.
 */
public final class StoreFinderMapFragment_MembersInjector implements dagger.MembersInjector<StoreFinderMapFragment> {
  public static void injectAnalytics(StoreFinderMapFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectLocationProvider(StoreFinderMapFragment instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectErrorHandler(StoreFinderMapFragment instance,
      PermissionChecker permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectChildInjector(StoreFinderMapFragment instance,
      javax.inject.Provider<StoreMapViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
