/*
 * Supplies an OnlinePayNavigationFactory with no dependencies. create() returns a single lazily
 * loaded factory held in InstanceHolder, but get() constructs a new OnlinePayNavigationFactory on
 * each call.
 */
package dk.meldenia.coopplus.onlinepay.navigation;

public final class OnlinePaymentInteractorFactory implements dagger.internal.Factory<OnlinePayNavigationFactory> {
  @Override
  public OnlinePayNavigationFactory get() {
    return newInstance();
  }

  public static OnlinePaymentInteractorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnlinePayNavigationFactory newInstance() {
    return new OnlinePayNavigationFactory();
  }

  private static final class InstanceHolder {
    private static final OnlinePaymentInteractorFactory INSTANCE = new OnlinePaymentInteractorFactory();
  }
}
