/*
 * Dagger factory for ExtraParamsProvider. get() pulls the core OffersRepository from its provider
 * and asks the module to build a tracker from it. Unlike the bind-style factories beside it, this
 * one injects the module's return value after a null check.
 */
package dk.meldenia.coopplus.offers.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider;
import dk.meldenia.coopplus.offers.data.core.OffersRepository;
import javax.inject.Provider;

public final class OfferTrackerFactory implements Factory<ExtraParamsProvider> {
  private final OfferRepositoryModule module;

  private final Provider<OffersRepository> offerProvider;

  public OfferTrackerFactory(OfferRepositoryModule module,
      Provider<OffersRepository> offerProvider) {
    this.module = module;
    this.offerProvider = offerProvider;
  }

  @Override
  public ExtraParamsProvider get() {
    return provideOfferTracker(module, offerProvider.get());
  }

  public static OfferTrackerFactory create(OfferRepositoryModule module,
      Provider<OffersRepository> offerProvider) {
    return new OfferTrackerFactory(module, offerProvider);
  }

  public static ExtraParamsProvider provideOfferTracker(OfferRepositoryModule instance,
      OffersRepository offers) {
    ExtraParamsProvider tracker = instance.provideTracker(offers);
    // A null tracker from the module throws NullPointerException instead of being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }
}
