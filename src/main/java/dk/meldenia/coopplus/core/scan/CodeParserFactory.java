/*
 * Supplies new OnlinePayScanResolver objects to the dependency graph. It needs no inputs, so one
 * shared factory serves every caller.
 */
package dk.meldenia.coopplus.core.scan;

import dagger.internal.Factory;

public final class CodeParserFactory implements Factory<OnlinePayScanResolver> {
  public static CodeParserFactory getInstance() {
    return InstanceHolder.instance;
  }

  @Override
  public OnlinePayScanResolver get() {
    return newInstance();
  }

  public static OnlinePayScanResolver newInstance() {
    return new OnlinePayScanResolver();
  }

  /**
   * The holder class creates the shared factory only when getInstance() first reads it, and JVM
   * class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final CodeParserFactory instance = new CodeParserFactory();
  }
}
