package dk.meldenia.coopplus.home.feed;

import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.ui.image.ImageLoader;
import dk.meldenia.coopplus.offers.domain.OffersRepository;

/**
 * Dagger factory for OfferBannerProvider. It holds four providers: the offers repository, the
 * feature toggles, an image loader and color resources. Each call to get() resolves them and
 * builds a new provider through newInstance.
 */
public final class OfferHomeFactory implements dagger.internal.Factory<OfferBannerProvider> {
  private final javax.inject.Provider<OffersRepository> offerRepository;

  private final javax.inject.Provider<FeatureToggles> featureFlags;

  /**
   * Provides the ImageLoader; it becomes the third constructor argument.
   */
  private final javax.inject.Provider<ImageLoader> uiStore;

  /**
   * Provides the ColorResources; it becomes the fourth constructor argument.
   */
  private final javax.inject.Provider<ColorResources> archStore;

  public OfferHomeFactory(javax.inject.Provider<OffersRepository> offerRepository,
      javax.inject.Provider<FeatureToggles> featureFlags, javax.inject.Provider<ImageLoader> uiStore,
      javax.inject.Provider<ColorResources> archStore) {
    this.offerRepository = offerRepository;
    this.featureFlags = featureFlags;
    this.uiStore = uiStore;
    this.archStore = archStore;
  }

  public static OfferHomeFactory create(javax.inject.Provider<OffersRepository> offerRepository,
      javax.inject.Provider<FeatureToggles> featureFlags, javax.inject.Provider<ImageLoader> uiStore,
      javax.inject.Provider<ColorResources> archStore) {
    return new OfferHomeFactory(offerRepository, featureFlags, uiStore, archStore);
  }

  public static OfferBannerProvider newInstance(OffersRepository offersRepository,
      FeatureToggles featureToggles, ImageLoader imageLoader, ColorResources colorResources) {
    return new OfferBannerProvider(offersRepository, featureToggles, imageLoader, colorResources);
  }

  @Override
  public OfferBannerProvider get() {
    // The argument order must match newInstance: repository, toggles, image loader, colors.
    // Swapping the two providers that share a store-style name would not compile, because their
    // types differ.
    return newInstance(offerRepository.get(), featureFlags.get(), uiStore.get(), archStore.get());
  }
}
