package dk.meldenia.coopplus.home.feed;

import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.ui.image.ImageLoader;
import dk.meldenia.coopplus.offers.domain.OffersRepository;

/**
 * Each get() builds a new OfferBannerProvider from the four fields; nothing here keeps or reuses
 * an instance.
 */
public final class OfferHomeFactory implements h.b.d<OfferBannerProvider> {
  private final k.a.a<OffersRepository> offerRepository;

  private final k.a.a<FeatureToggles> featureFlags;

  private final k.a.a<ImageLoader> uiStore;

  private final k.a.a<ColorResources> archStore;

  public OfferHomeFactory(k.a.a<OffersRepository> offerRepository,
      k.a.a<FeatureToggles> featureFlags, k.a.a<ImageLoader> uiStore,
      k.a.a<ColorResources> archStore) {
    this.offerRepository = offerRepository;
    this.featureFlags = featureFlags;
    this.uiStore = uiStore;
    this.archStore = archStore;
  }

  public static OfferHomeFactory create(k.a.a<OffersRepository> offerRepository,
      k.a.a<FeatureToggles> featureFlags, k.a.a<ImageLoader> uiStore,
      k.a.a<ColorResources> archStore) {
    return new OfferHomeFactory(offerRepository, featureFlags, uiStore, archStore);
  }

  /**
   * Builds the provider directly from already obtained dependencies, in the same argument order
   * its constructor takes.
   */
  public static OfferBannerProvider newInstance(OffersRepository offersRepository,
      FeatureToggles featureToggles, ImageLoader imageLoader, ColorResources colorResources) {
    return new OfferBannerProvider(offersRepository, featureToggles, imageLoader, colorResources);
  }

  @Override
  public OfferBannerProvider get() {
    return newInstance(offerRepository.get(), featureFlags.get(), uiStore.get(), archStore.get());
  }
}
