/*
 * Creates a GooglePlayServicesChecker from a Context and a GoogleApiAvailability, both resolved
 * from providers on each get(). The checker it yields is the type that LocationProviderFactory,
 * DialogServiceFactory and PushRegistrarFactory take through their own providers.
 */
package dk.meldenia.coopplus.core.services;

import android.content.Context;
import com.google.android.gms.common.GoogleApiAvailability;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayServicesCheckerFactory implements Factory<GooglePlayServicesChecker> {
  private final Provider<Context> contextProvider;

  /**
   * Of type GoogleApiAvailability, the same type GoogleApiAvailabilityFactory produces; it is
   * resolved after the context.
   */
  private final Provider<GoogleApiAvailability> availabilityProvider;

  public PlayServicesCheckerFactory(Provider<Context> contextProvider,
      Provider<GoogleApiAvailability> availabilityProvider) {
    this.contextProvider = contextProvider;
    this.availabilityProvider = availabilityProvider;
  }

  @Override
  public GooglePlayServicesChecker get() {
    return providePlayServicesChecker(contextProvider.get(), availabilityProvider.get());
  }

  public static PlayServicesCheckerFactory create(Provider<Context> contextProvider,
      Provider<GoogleApiAvailability> availabilityProvider) {
    return new PlayServicesCheckerFactory(contextProvider, availabilityProvider);
  }

  public static GooglePlayServicesChecker providePlayServicesChecker(Context context,
      GoogleApiAvailability availability) {
    return new GooglePlayServicesChecker(context, availability);
  }
}
