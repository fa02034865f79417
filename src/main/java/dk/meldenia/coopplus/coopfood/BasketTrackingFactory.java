/*
 * Builds a ShopTracking from a TrackingManager and a BasketManager, both obtained through
 * providers only when get() is called. create and the constructor just store the providers.
 * newInstance does the construction and can be called directly with ready objects.
 */
package dk.meldenia.coopplus.coopfood;

import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;

public final class BasketTrackingFactory implements dagger.internal.Factory<ShopTracking> {
  private final javax.inject.Provider<TrackingManager> trackingProvider;

  private final javax.inject.Provider<BasketManager> basketRepositoryProvider;

  public BasketTrackingFactory(javax.inject.Provider<TrackingManager> trackingProvider,
      javax.inject.Provider<BasketManager> basketRepositoryProvider) {
    this.trackingProvider = trackingProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
  }

  @Override
  public ShopTracking get() {
    // The providers are called on each get(), so each ShopTracking may get new or shared
    // dependencies, depending on how those providers are scoped.
    return newInstance(trackingProvider.get(), basketRepositoryProvider.get());
  }

  public static BasketTrackingFactory create(javax.inject.Provider<TrackingManager> trackingProvider,
      javax.inject.Provider<BasketManager> basketRepositoryProvider) {
    return new BasketTrackingFactory(trackingProvider, basketRepositoryProvider);
  }

  public static ShopTracking newInstance(TrackingManager tracking, BasketManager basketRepository) {
    return new ShopTracking(tracking, basketRepository);
  }
}
