package dk.meldenia.coopplus.shoppinglist.options;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository;

import javax.inject.Provider;

/**
 * Both providers are resolved on every get(), so each call builds a new ShoppingListOptionsViewModel.
 */
public final class SharingViewModelFactory implements Factory<ShoppingListOptionsViewModel> {
  private final Provider<ShoppingListRepository> dataProvider;

  private final Provider<TrackingManager> trackingProvider;

  public SharingViewModelFactory(Provider<ShoppingListRepository> dataProvider,
      Provider<TrackingManager> trackingProvider) {
    this.dataProvider = dataProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ShoppingListOptionsViewModel get() {
    return newInstance(dataProvider.get(), trackingProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get().
   */
  public static SharingViewModelFactory create(Provider<ShoppingListRepository> dataProvider,
      Provider<TrackingManager> trackingProvider) {
    return new SharingViewModelFactory(dataProvider, trackingProvider);
  }

  /**
   * Builds directly from dependencies that are already resolved. The argument order must match the
   * ShoppingListOptionsViewModel constructor.
   */
  public static ShoppingListOptionsViewModel newInstance(ShoppingListRepository data,
      TrackingManager tracking) {
    return new ShoppingListOptionsViewModel(data, tracking);
  }
}
