/*
 * A Dagger factory that assembles GetDeviceBindingTypeUseCase from four dependencies: feature
 * toggles, device binding storage, the CheckDeviceBindingExistsUseCase and card expiry
 * preferences. Each get call resolves all four providers and builds a new use case. The existence
 * check arrives as an already built use case rather than as its parts.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;
import dk.meldenia.coopplus.payment.data.card.CardExpirePrefs;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentFactory implements Factory<GetDeviceBindingTypeUseCase> {
  private final Provider<FeatureToggles> featureProvider;

  private final Provider<DeviceBindingStorage> sessionProvider;

  /**
   * Supplies a CheckDeviceBindingExistsUseCase, so this use case depends on another use case
   * rather than on the meta provider directly.
   */
  private final Provider<CheckDeviceBindingExistsUseCase> handlerProvider;

  /**
   * Card expiry preferences come from the payment module's data layer. This ties this device
   * binding use case to that module.
   */
  private final Provider<CardExpirePrefs> cardProvider;

  public PaymentFactory(Provider<FeatureToggles> featureProvider,
      Provider<DeviceBindingStorage> sessionProvider,
      Provider<CheckDeviceBindingExistsUseCase> handlerProvider,
      Provider<CardExpirePrefs> cardProvider) {
    this.featureProvider = featureProvider;
    this.sessionProvider = sessionProvider;
    this.handlerProvider = handlerProvider;
    this.cardProvider = cardProvider;
  }

  public static PaymentFactory create(Provider<FeatureToggles> featureProvider,
      Provider<DeviceBindingStorage> sessionProvider,
      Provider<CheckDeviceBindingExistsUseCase> handlerProvider,
      Provider<CardExpirePrefs> cardProvider) {
    return new PaymentFactory(featureProvider, sessionProvider, handlerProvider, cardProvider);
  }

  public static GetDeviceBindingTypeUseCase newInstance(FeatureToggles featureProvider,
      DeviceBindingStorage sessionProvider,
      CheckDeviceBindingExistsUseCase handlerProvider, CardExpirePrefs cardProvider) {
    return new GetDeviceBindingTypeUseCase(featureProvider, sessionProvider, handlerProvider, cardProvider);
  }

  /**
   * Java evaluates the arguments left to right. If a provider throws, construction stops before
   * the later providers are resolved.
   */
  @Override
  public GetDeviceBindingTypeUseCase get() {
    return newInstance(featureProvider.get(), sessionProvider.get(), handlerProvider.get(), cardProvider.get());
  }
}
