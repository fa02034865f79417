/*
 * Builds PersonalOffersBlob instances from eight dependencies: the OfferBannerProvider, the
 * StoreOffersZipper, OffersCount and PersonalOffersRefresh use cases, feature toggles, colour and
 * string resources, and the home navigator. create or the constructor stores the providers, get()
 * resolves all eight and passes them to newInstance, and newInstance calls the PersonalOffersBlob
 * constructor. Because no result is retained, every get() returns a separate blob.
 */
package dk.meldenia.coopplus.home.blobs.factory;

import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.home.HomeNavigator;
import dk.meldenia.coopplus.home.feed.OfferBannerProvider;
import dk.meldenia.coopplus.offers.domain.usecases.OffersCount;
import dk.meldenia.coopplus.offers.domain.usecases.PersonalOffersRefresh;
import dk.meldenia.coopplus.offers.domain.usecases.StoreOffersZipper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Two fields hold home-related providers: homeProvider supplies the OfferBannerProvider and
 * homeDataProvider supplies the HomeNavigator. get() keeps them in first and last position
 * respectively.
 */
public final class OfferBlobFactory implements Factory<PersonalOffersBlob> {
  private final Provider<OfferBannerProvider> homeProvider;

  private final Provider<StoreOffersZipper> offerProvider;

  private final Provider<OffersCount> offerListProvider;

  private final Provider<PersonalOffersRefresh> priceProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<ColorResources> archProvider;

  private final Provider<StringResolver> userDataProvider;

  private final Provider<HomeNavigator> homeDataProvider;

  public OfferBlobFactory(
      Provider<OfferBannerProvider> homeProvider,
      Provider<StoreOffersZipper> offerProvider,
      Provider<OffersCount> offerListProvider,
      Provider<PersonalOffersRefresh> priceProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<ColorResources> archProvider,
      Provider<StringResolver> userDataProvider,
      Provider<HomeNavigator> homeDataProvider) {
    this.homeProvider = homeProvider;
    this.offerProvider = offerProvider;
    this.offerListProvider = offerListProvider;
    this.priceProvider = priceProvider;
    this.featuresProvider = featuresProvider;
    this.archProvider = archProvider;
    this.userDataProvider = userDataProvider;
    this.homeDataProvider = homeDataProvider;
  }

  public static OfferBlobFactory create(
      Provider<OfferBannerProvider> homeProvider,
      Provider<StoreOffersZipper> offerProvider,
      Provider<OffersCount> offerListProvider,
      Provider<PersonalOffersRefresh> priceProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<ColorResources> archProvider,
      Provider<StringResolver> userDataProvider,
      Provider<HomeNavigator> homeDataProvider) {
    return new OfferBlobFactory(
        homeProvider,
        offerProvider,
        offerListProvider,
        priceProvider,
        featuresProvider,
        archProvider,
        userDataProvider,
        homeDataProvider);
  }

  /**
   * Positional forwarding means the eight parameters must stay aligned with the PersonalOffersBlob
   * constructor; when that constructor changes, this method, create, the constructor, the fields
   * and get() all need the same edit.
   */
  public static PersonalOffersBlob newInstance(
      OfferBannerProvider home,
      StoreOffersZipper offer,
      OffersCount offerList,
      PersonalOffersRefresh price,
      FeatureToggles features,
      ColorResources arch,
      StringResolver userData,
      HomeNavigator homeData) {
    return new PersonalOffersBlob(
        home, offer, offerList, price, features, arch, userData, homeData);
  }

  @Override
  public PersonalOffersBlob get() {
    // Every provider is queried on each call; if any throws, the exception leaves get() and no
    // blob is built.
    return newInstance(
        homeProvider.get(),
        offerProvider.get(),
        offerListProvider.get(),
        priceProvider.get(),
        featuresProvider.get(),
        archProvider.get(),
        userDataProvider.get(),
        homeDataProvider.get());
  }
}
