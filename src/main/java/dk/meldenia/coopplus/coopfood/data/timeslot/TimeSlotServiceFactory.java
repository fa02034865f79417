/*
 * Builds a TimeSlotRepository for Dagger: get() pulls a TimeSlotWebService from the injected
 * provider on each call and passes it to newInstance. Every call therefore yields a new
 * repository, sharing a web service only if the provider returns the same one.
 */
package dk.meldenia.coopplus.coopfood.data.timeslot;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeSlotServiceFactory implements Factory<TimeSlotRepository> {
  private final Provider<TimeSlotWebService> webServiceProvider;

  public TimeSlotServiceFactory(Provider<TimeSlotWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static TimeSlotServiceFactory create(Provider<TimeSlotWebService> webServiceProvider) {
    return new TimeSlotServiceFactory(webServiceProvider);
  }

  public static TimeSlotRepository newInstance(TimeSlotWebService webService) {
    return new TimeSlotRepository(webService);
  }

  @Override
  public TimeSlotRepository get() {
    return newInstance(webServiceProvider.get());
  }
}
