/*
 * Exposes the WeeklyLeafletOfferStore held by a DatabaseComponent, so the store comes from that
 * component rather than from a module. get() and the static provideOffersData both call
 * getWeeklyLeafletOfferStore and reject a null result.
 */
package dk.meldenia.coopplus.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.offers.data.WeeklyLeafletOfferStore;

public final class OffersDataFactory implements Factory<WeeklyLeafletOfferStore> {
  private final DatabaseComponent component;

  public OffersDataFactory(DatabaseComponent component) {
    this.component = component;
  }

  @Override
  public WeeklyLeafletOfferStore get() {
    return provideOffersData(component);
  }

  public static OffersDataFactory create(DatabaseComponent component) {
    return new OffersDataFactory(component);
  }

  public static WeeklyLeafletOfferStore provideOffersData(DatabaseComponent component) {
    return Preconditions.checkNotNullFromProvides(component.getWeeklyLeafletOfferStore());
  }
}
