package dk.meldenia.coopplus.coopfood.products.image;

import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;

public final class ImageZoomFactory implements h.b.d<ImageZoomViewModel> {
  private final k.a.a<FeatureNavigator> resourceProvider;

  public ImageZoomFactory(k.a.a<FeatureNavigator> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ImageZoomViewModel get() {
    // Resolves the FeatureNavigator on every call, so each call returns a new ImageZoomViewModel.
    return newInstance(resourceProvider.get());
  }

  public static ImageZoomFactory create(k.a.a<FeatureNavigator> resourceProvider) {
    return new ImageZoomFactory(resourceProvider);
  }

  public static ImageZoomViewModel newInstance(FeatureNavigator resourceProvider) {
    return new ImageZoomViewModel(resourceProvider);
  }
}
