/*
 * Supplies new PaymentScanResolver objects with no inputs. getInstance() returns one shared
 * factory that is created lazily by the holder class.
 */
package dk.meldenia.coopplus.core.scan;

import dagger.internal.Factory;

public final class ScanMapperFactory implements Factory<PaymentScanResolver> {
  public static ScanMapperFactory getInstance() {
    return InstanceHolder.instance;
  }

  @Override
  public PaymentScanResolver get() {
    return newInstance();
  }

  public static PaymentScanResolver newInstance() {
    return new PaymentScanResolver();
  }

  private static final class InstanceHolder {
    private static final ScanMapperFactory instance = new ScanMapperFactory();
  }
}
