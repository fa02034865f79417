/*
 * Builds a PaymentCompleteViewModel for dependency injection from four providers: a session
 * controller, a string resolver, navigation and a navigation callback. The instance path get()
 * pulls one value from each provider and hands them to the static provide(), which does the
 * construction, so both paths wire the view model the same way. No state is kept between calls
 * beyond the stored providers.
 */
package dk.meldenia.coopplus.payment.complete;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.payment.navigation.NavigationCallback;
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation;
import javax.inject.Provider;

public final class PaymentCompleteFactory implements Factory<PaymentCompleteViewModel> {
  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static PaymentCompleteFactory create(Provider<PaymentSessionController> manager
  , Provider<StringResolver> stringResolver, Provider<PaymentNavigation> provider,
      Provider<NavigationCallback> callbackProvider) {
    return new PaymentCompleteFactory(manager, stringResolver, provider, callbackProvider);
  }

  private final Provider<PaymentSessionController> managerProvider;
  /**
   * Despite its name, this supplies the StringResolver passed as the view model's second argument.
   */
  private final Provider<StringResolver> trackingProvider;
  private final Provider<PaymentNavigation> paymentProvider;
  /**
   * Supplies the NavigationCallback, passed as the view model's last argument.
   */
  private final Provider<NavigationCallback> cardProvider;

  public PaymentCompleteFactory(Provider<PaymentSessionController> managerProvider, Provider<StringResolver> trackingProvider,
      Provider<PaymentNavigation> paymentProvider, Provider<NavigationCallback> cardProvider) {
    this.managerProvider = managerProvider;
    this.trackingProvider = trackingProvider;
    this.paymentProvider = paymentProvider;
    this.cardProvider = cardProvider;
  }

  @Override
  public PaymentCompleteViewModel get() {
    // Each provider is asked on every call, so whether the dependencies are shared depends on how
    // those providers are scoped.
    return provide(managerProvider.get(), trackingProvider.get(), paymentProvider.get(), cardProvider.get());
  }

  /**
   * Static so code already holding the four dependencies can build the view model without a
   * factory instance.
   */
  public static PaymentCompleteViewModel provide(PaymentSessionController manager, StringResolver stringResolver, PaymentNavigation navigation, NavigationCallback navigationCallback) {
    return new PaymentCompleteViewModel(manager, stringResolver, navigation,navigationCallback);
  }
}
