/*
 * Produces FreemiumNavigator objects for dependency injection. Four of its five sources are
 * resolved on each get(): the activity tracker, payment session controller, navigation graph and
 * directions. The FreemiumPaymentSessionManager source is instead handed to the navigator as a
 * Provider, so when and how often that manager is looked up is left to FreemiumNavigator. Each
 * call still builds a new navigator.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dk.meldenia.coopplus.freemium.payment.FreemiumPaymentSessionManager;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentNavigationFactory implements Factory<FreemiumNavigator> {
  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * The only source here that get() never resolves. The same Provider object is passed to every
   * navigator this factory builds.
   */
  private final Provider<FreemiumPaymentSessionManager> freemiumPaymentSessionManagerProvider;

  private final Provider<PaymentSessionController> paymentSessionControllerProvider;

  private final Provider<NavGraphProvider> navGraphProvider;

  private final Provider<AppDirections> appDirectionsProvider;

  public PaymentNavigationFactory(Provider<ActivityTracker> activityTrackerProvider,
      Provider<FreemiumPaymentSessionManager> freemiumPaymentSessionManagerProvider,
      Provider<PaymentSessionController> paymentSessionControllerProvider,
      Provider<NavGraphProvider> navGraphProvider,
      Provider<AppDirections> appDirectionsProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
    this.freemiumPaymentSessionManagerProvider = freemiumPaymentSessionManagerProvider;
    this.paymentSessionControllerProvider = paymentSessionControllerProvider;
    this.navGraphProvider = navGraphProvider;
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static PaymentNavigationFactory create(
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<FreemiumPaymentSessionManager> freemiumPaymentSessionManagerProvider,
      Provider<PaymentSessionController> paymentSessionControllerProvider,
      Provider<NavGraphProvider> navGraphProvider, Provider<AppDirections> appDirectionsProvider) {
    return new PaymentNavigationFactory(activityTrackerProvider, freemiumPaymentSessionManagerProvider, paymentSessionControllerProvider, navGraphProvider, appDirectionsProvider);
  }

  /**
   * The second parameter takes a Provider rather than a value, so a caller without injection must
   * wrap a manager in a Provider to use this method.
   */
  public static FreemiumNavigator newInstance(ActivityTracker activityTracker,
      Provider<FreemiumPaymentSessionManager> freemiumPaymentSessionManagerProvider,
      PaymentSessionController paymentSessionController, NavGraphProvider navGraphProvider,
      AppDirections appDirections) {
    return new FreemiumNavigator(activityTracker, freemiumPaymentSessionManagerProvider, paymentSessionController, navGraphProvider, appDirections);
  }

  @Override
  public FreemiumNavigator get() {
    // The second argument is the field itself, not its get() result, so the manager stays
    // unresolved while the navigator is built; newInstance's signature requires a Provider there.
    // The other sources resolve in the order tracker, controller, graph, directions.
    return newInstance(activityTrackerProvider.get(), freemiumPaymentSessionManagerProvider, paymentSessionControllerProvider.get(), navGraphProvider.get(), appDirectionsProvider.get());
  }
}
