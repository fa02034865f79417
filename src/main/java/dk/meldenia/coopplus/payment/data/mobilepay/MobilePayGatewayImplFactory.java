/*
 * Creates MobilePayGatewayImpl instances for Dagger from an Android Context, FeatureToggles,
 * StorePreferences and a RemoteLogger. The constructor and create only keep the four providers;
 * get() resolves each one in argument order at call time and hands the values to provideInstance,
 * which constructs a new gateway every call. The factory yields the concrete implementation type,
 * while PaymentProcessorFactory asks for the MobilePayGateway type.
 */
package dk.meldenia.coopplus.payment.data.mobilepay;

import android.content.Context;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import javax.inject.Provider;

public final class MobilePayGatewayImplFactory implements Factory<MobilePayGatewayImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<StorePreferences> storePreferencesProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public MobilePayGatewayImplFactory(Provider<Context> contextProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<StorePreferences> storePreferencesProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.contextProvider = contextProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.storePreferencesProvider = storePreferencesProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  public static MobilePayGatewayImplFactory create(Provider<Context> contextProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<StorePreferences> storePreferencesProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new MobilePayGatewayImplFactory(contextProvider, featureTogglesProvider, storePreferencesProvider, remoteLoggerProvider);
  }

  /**
   * Static entry point that skips the providers, so a caller can build a gateway straight from
   * already resolved dependencies; get() routes through it as well.
   */
  public static MobilePayGatewayImpl provideInstance(Context context, FeatureToggles featureToggles,
      StorePreferences storePreferences, RemoteLogger remoteLogger) {
    return new MobilePayGatewayImpl(context, featureToggles, storePreferences, remoteLogger);
  }

  @Override
  public MobilePayGatewayImpl get() {
    return provideInstance(contextProvider.get(), featureTogglesProvider.get(), storePreferencesProvider.get(), remoteLoggerProvider.get());
  }
}
