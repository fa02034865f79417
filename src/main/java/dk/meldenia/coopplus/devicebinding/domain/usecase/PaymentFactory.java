package dk.meldenia.coopplus.devicebinding.domain.usecase;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;
import dk.meldenia.coopplus.payment.data.card.CardExpirePrefs;

import h.b.d;
import k.a.a;

/**
 * Each get() builds a new GetDeviceBindingTypeUseCase. Its inputs include another use case,
 * CheckDeviceBindingExistsUseCase, and CardExpirePrefs from the payment package.
 */
public final class PaymentFactory implements d<GetDeviceBindingTypeUseCase> {
  private final a<FeatureToggles> featureProvider;

  private final a<DeviceBindingStorage> sessionProvider;

  private final a<CheckDeviceBindingExistsUseCase> handlerProvider;

  private final a<CardExpirePrefs> cardProvider;

  public PaymentFactory(a<FeatureToggles> featureProvider,
      a<DeviceBindingStorage> sessionProvider,
      a<CheckDeviceBindingExistsUseCase> handlerProvider,
      a<CardExpirePrefs> cardProvider) {
    this.featureProvider = featureProvider;
    this.sessionProvider = sessionProvider;
    this.handlerProvider = handlerProvider;
    this.cardProvider = cardProvider;
  }

  public static PaymentFactory create(a<FeatureToggles> featureProvider,
      a<DeviceBindingStorage> sessionProvider,
      a<CheckDeviceBindingExistsUseCase> handlerProvider,
      a<CardExpirePrefs> cardProvider) {
    return new PaymentFactory(featureProvider, sessionProvider, handlerProvider, cardProvider);
  }

  public static GetDeviceBindingTypeUseCase newInstance(FeatureToggles featureProvider,
      DeviceBindingStorage sessionProvider,
      CheckDeviceBindingExistsUseCase handlerProvider, CardExpirePrefs cardProvider) {
    return new GetDeviceBindingTypeUseCase(featureProvider, sessionProvider, handlerProvider, cardProvider);
  }

  /**
   * All four fields are read on each call, in the order featureProvider, sessionProvider,
   * handlerProvider, cardProvider, which matches newInstance.
   */
  @Override
  public GetDeviceBindingTypeUseCase get() {
    return newInstance(featureProvider.get(), sessionProvider.get(), handlerProvider.get(), cardProvider.get());
  }
}
