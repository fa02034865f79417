/*
 * Builds StoreChooserViewModel from a single StoresRepository provider. get() resolves the
 * provider and newInstance calls the constructor, producing a new view model on each call.
 */
package dk.meldenia.coopplus.scanpay.selfscan.location;

import dk.meldenia.coopplus.stores.factory.StoresRepository;

/**
 * Factory implementation for {@link dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserViewModel}.
 */
public final class SelfScanFactory implements dagger.internal.Factory<StoreChooserViewModel> {

  private final javax.inject.Provider<StoresRepository> provider;

  /**
   * Keeps the provider unresolved until get().
   */
  public SelfScanFactory(javax.inject.Provider<StoresRepository> provider) {
    this.provider = provider;
  }

  @Override
  public StoreChooserViewModel get() {
    return newInstance(provider.get());
  }

  public static SelfScanFactory create(javax.inject.Provider<StoresRepository> provider) {
    return new SelfScanFactory(provider);
  }

  public static StoreChooserViewModel newInstance(StoresRepository provider) {
    return new StoreChooserViewModel(provider);
  }
}
