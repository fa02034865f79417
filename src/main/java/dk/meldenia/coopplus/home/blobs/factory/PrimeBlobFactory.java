/*
 * Creates PrimeBlobPresenter instances from the EMoneyStatusProvider, the PrimeRepository, feature
 * toggles, the home navigator, the currency provider, and colour and string resources. create or
 * the constructor keeps the seven providers. get() resolves each once and hands the values to
 * newInstance, the single place that calls the PrimeBlobPresenter constructor. Nothing is cached,
 * so each get() returns a new presenter, while reuse of the dependencies depends on their
 * providers.
 */
package dk.meldenia.coopplus.home.blobs.factory;

import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.money.CurrencyProvider;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.home.HomeNavigator;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.topup.EMoneyStatusProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Two fields with similar names carry different types: primeDataProvider supplies the
 * PrimeRepository and primeProvider the CurrencyProvider.
 */
public final class PrimeBlobFactory implements Factory<PrimeBlobPresenter> {
  private final Provider<EMoneyStatusProvider> topupProvider;

  private final Provider<PrimeRepository> primeDataProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<HomeNavigator> homeProvider;

  private final Provider<CurrencyProvider> primeProvider;

  private final Provider<ColorResources> archProvider;

  private final Provider<StringResolver> userDataProvider;

  /**
   * Stores providers only; dependencies are not created until get() runs.
   */
  public PrimeBlobFactory(
      Provider<EMoneyStatusProvider> topupProvider,
      Provider<PrimeRepository> primeDataProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<HomeNavigator> homeProvider,
      Provider<CurrencyProvider> primeProvider,
      Provider<ColorResources> archProvider,
      Provider<StringResolver> userDataProvider) {
    this.topupProvider = topupProvider;
    this.primeDataProvider = primeDataProvider;
    this.featuresProvider = featuresProvider;
    this.homeProvider = homeProvider;
    this.primeProvider = primeProvider;
    this.archProvider = archProvider;
    this.userDataProvider = userDataProvider;
  }

  public static PrimeBlobFactory create(
      Provider<EMoneyStatusProvider> topupProvider,
      Provider<PrimeRepository> primeDataProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<HomeNavigator> homeProvider,
      Provider<CurrencyProvider> primeProvider,
      Provider<ColorResources> archProvider,
      Provider<StringResolver> userDataProvider) {
    return new PrimeBlobFactory(
        topupProvider,
        primeDataProvider,
        featuresProvider,
        homeProvider,
        primeProvider,
        archProvider,
        userDataProvider);
  }

  /**
   * Arguments are passed straight through, in this order, to the PrimeBlobPresenter constructor;
   * no null checks or conversions happen here.
   */
  public static PrimeBlobPresenter newInstance(
      EMoneyStatusProvider topup,
      PrimeRepository primeData,
      FeatureToggles features,
      HomeNavigator home,
      CurrencyProvider prime,
      ColorResources arch,
      StringResolver userData) {
    return new PrimeBlobPresenter(topup, primeData, features, home, prime, arch, userData);
  }

  @Override
  public PrimeBlobPresenter get() {
    // Order of resolution follows newInstance: status provider, repository, toggles, navigator,
    // currency, colours, strings.
    return newInstance(
        topupProvider.get(),
        primeDataProvider.get(),
        featuresProvider.get(),
        homeProvider.get(),
        primeProvider.get(),
        archProvider.get(),
        userDataProvider.get());
  }
}
