/*
 * Supplies an ExtraParamsProvider for injection by passing a CardRepository, obtained from a
 * provider on each get(), to the PaymentModule's credit card tracker method. Unlike the factories
 * here that call a constructor directly, this one leaves the choice of returned object to the
 * module.
 */
package dk.meldenia.coopplus.payment.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider;
import dk.meldenia.coopplus.payment.data.card.CardRepository;
import javax.inject.Provider;

public final class TrackingFactory implements Factory<ExtraParamsProvider> {
  public static TrackingFactory create(PaymentModule module,
      Provider<CardRepository> cardProvider) {
    return new TrackingFactory(module, cardProvider);
  }

  private final PaymentModule module;

  /**
   * Supplies the CardRepository that the tracker is built from.
   */
  private final Provider<CardRepository> cardProvider;

  public TrackingFactory(PaymentModule module, Provider<CardRepository> cardProvider) {
    this.module = module;
    this.cardProvider = cardProvider;
  }

  @Override public ExtraParamsProvider get() {
    // The card repository is resolved on every call, before the module is asked.
    return provide(module, cardProvider.get());
  }

  /**
   * Static so the tracker can be obtained from a module and repository already in hand.
   */
  public static ExtraParamsProvider provide(PaymentModule instance,
      CardRepository cardRepository) {
    // The module's result goes through Preconditions.checkNotNullFromProvides and is then returned unchanged.
    ExtraParamsProvider tracker = instance.provideCreditCardTracker(cardRepository);
    dagger.internal.Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }
}
