/*
 * Dagger factory for TimeSlotDataHandler. It holds providers for TimeSlotRepository, BasketManager
 * and ShopTracking. get() resolves all three and builds a new handler through newInstance.
 * TimeSlotPresenterFactory takes a TimeSlotDataHandler provider, which is the kind of object this
 * class can supply.
 */
package dk.meldenia.coopplus.coopfood.timeslot;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeSlotDataHandlerFactory implements Factory<TimeSlotDataHandler> {
  private final Provider<TimeSlotRepository> timeSlotRepository;

  private final Provider<BasketManager> basketRepository;

  private final Provider<ShopTracking> session;

  public TimeSlotDataHandlerFactory(Provider<TimeSlotRepository> timeSlotRepository,
      Provider<BasketManager> basketRepository, Provider<ShopTracking> session) {
    this.timeSlotRepository = timeSlotRepository;
    this.basketRepository = basketRepository;
    this.session = session;
  }

  @Override
  public TimeSlotDataHandler get() {
    // Resolves the three providers in constructor order on each call, so two calls give two
    // handlers. Whether those handlers share a repository or basket depends on how the providers
    // are bound.
    return newInstance(timeSlotRepository.get(), basketRepository.get(), session.get());
  }

  public static TimeSlotDataHandlerFactory create(Provider<TimeSlotRepository> timeSlotRepository,
      Provider<BasketManager> basketRepository, Provider<ShopTracking> session) {
    return new TimeSlotDataHandlerFactory(timeSlotRepository, basketRepository, session);
  }

  public static TimeSlotDataHandler newInstance(TimeSlotRepository timeSlotRepository,
      BasketManager basketRepository, ShopTracking session) {
    // Builds the handler from instances that are already resolved; get() delegates here.
    return new TimeSlotDataHandler(timeSlotRepository, basketRepository, session);
  }
}
