/*
 * Dagger members injector for StoreFinderMapFragment. It fills four fields: an image loader, a
 * location provider, a permission checker and a StoreMapViewModel provider. The first three are
 * fixed instances given at construction, while the view model arrives as a provider, so the
 * fragment chooses when to create it.
 */
package dk.meldenia.coopplus.storefinder.map;

import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.background.ImageLoader;
import dk.meldenia.coopplus.core.services.LocationProvider;

public final class StoreFinderMapFragment_MembersInjector implements dagger.MembersInjector<StoreFinderMapFragment> {
  /**
   * These are held as instances rather than providers, so every fragment injected through this
   * injector receives the same three objects.
   */
  private final ImageLoader imageLoader;
  private final LocationProvider locationProvider;
  private final PermissionChecker permissionManager;
  private final javax.inject.Provider<StoreMapViewModel> viewModelProvider;

  public StoreFinderMapFragment_MembersInjector(ImageLoader imageLoader, LocationProvider locationProvider, PermissionChecker permissionManager, javax.inject.Provider<StoreMapViewModel> viewModelProvider) {
    this.imageLoader = imageLoader;
    this.locationProvider = locationProvider;
    this.permissionManager = permissionManager;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(StoreFinderMapFragment instance) {
    // Four plain field writes, in this order: imageLoader through injectAnalytics,
    // locationProvider through injectLocationProvider, permissionManager through
    // injectErrorHandler, and the view model provider through injectChildInjector.
    injectAnalytics(instance, imageLoader);
    injectLocationProvider(instance, locationProvider);
    injectErrorHandler(instance, permissionManager);
    injectChildInjector(instance, viewModelProvider);
  }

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
