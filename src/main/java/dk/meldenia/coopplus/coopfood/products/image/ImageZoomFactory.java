/*
 * Creates ImageZoomViewModel instances from one FeatureNavigator provider. get resolves it on
 * every call and newInstance passes it to the view model constructor, so each get yields a new
 * view model.
 */
package dk.meldenia.coopplus.coopfood.products.image;

import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;

public final class ImageZoomFactory implements dagger.internal.Factory<ImageZoomViewModel> {
  private final javax.inject.Provider<FeatureNavigator> resourceProvider;

  public ImageZoomFactory(javax.inject.Provider<FeatureNavigator> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ImageZoomViewModel get() {
    return newInstance(resourceProvider.get());
  }

  public static ImageZoomFactory create(javax.inject.Provider<FeatureNavigator> resourceProvider) {
    return new ImageZoomFactory(resourceProvider);
  }

  /**
   * Builds the view model from a FeatureNavigator that is already resolved, without going through
   * a provider.
   */
  public static ImageZoomViewModel newInstance(FeatureNavigator resourceProvider) {
    return new ImageZoomViewModel(resourceProvider);
  }
}
