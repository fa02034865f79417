/*
 * Supplies new ScanPayResolver objects, the validator input that ScanHandlerFactory passes to
 * SelfScanResolver. The factory itself needs no inputs and is shared through a lazily loaded
 * holder.
 */
package dk.meldenia.coopplus.core.scan;

import dagger.internal.Factory;

public final class ScanValidatorFactory implements Factory<ScanPayResolver> {
  public static ScanValidatorFactory getInstance() {
    return InstanceHolder.instance;
  }

  @Override
  public ScanPayResolver get() {
    return newInstance();
  }

  public static ScanPayResolver newInstance() {
    return new ScanPayResolver();
  }

  private static final class InstanceHolder {
    private static final ScanValidatorFactory instance = new ScanValidatorFactory();
  }
}
