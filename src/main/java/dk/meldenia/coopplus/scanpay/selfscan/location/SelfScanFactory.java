package dk.meldenia.coopplus.scanpay.selfscan.location;

import dk.meldenia.coopplus.stores.factory.StoresRepository;

/**
 * Factory implementation for {@link dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserViewModel}.
 */
public final class SelfScanFactory implements h.b.d<StoreChooserViewModel> {

  private final k.a.a<StoresRepository> provider;

  public SelfScanFactory(k.a.a<StoresRepository> provider) {
    this.provider = provider;
  }

  @Override
  public StoreChooserViewModel get() {
    // Resolves the repository on each call, so every call returns a new StoreChooserViewModel.
    return newInstance(provider.get());
  }

  public static SelfScanFactory create(k.a.a<StoresRepository> provider) {
    return new SelfScanFactory(provider);
  }

  /**
   * Builds directly from an already resolved repository.
   */
  public static StoreChooserViewModel newInstance(StoresRepository provider) {
    return new StoreChooserViewModel(provider);
  }
}
