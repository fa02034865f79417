/*
 * Dagger factory that returns a new RemoteLogDispatcher from every get(); the factory itself is
 * one shared instance, created by the JVM when InstanceHolder is first loaded through create().
 */
package dk.meldenia.coopplus.core.logging;

import dagger.internal.Factory;

public final class RemoteLogDispatcher_Factory implements Factory<RemoteLogDispatcher> {
  public static RemoteLogDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteLogDispatcher newInstance() {
    return new RemoteLogDispatcher();
  }

  @Override
  public RemoteLogDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final RemoteLogDispatcher_Factory INSTANCE = new RemoteLogDispatcher_Factory();
  }
}
