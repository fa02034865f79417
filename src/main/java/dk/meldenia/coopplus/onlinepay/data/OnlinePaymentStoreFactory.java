/*
 * Supplies an OnlinePaySession with no dependencies. create() returns one shared factory, built
 * lazily when InstanceHolder is first loaded, while get() and newInstance() build a new session on
 * every call.
 */
package dk.meldenia.coopplus.onlinepay.data;

public final class OnlinePaymentStoreFactory implements dagger.internal.Factory<OnlinePaySession> {
  @Override
  public OnlinePaySession get() {
    return newInstance();
  }

  public static OnlinePaymentStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnlinePaySession newInstance() {
    return new OnlinePaySession();
  }

  private static final class InstanceHolder {
    private static final OnlinePaymentStoreFactory INSTANCE = new OnlinePaymentStoreFactory();
  }
}
