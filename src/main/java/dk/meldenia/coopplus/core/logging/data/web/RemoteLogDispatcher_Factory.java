/*
 * Supplies RemoteLogDispatcher instances through a stateless factory whose get() builds a new
 * dispatcher on every call.
 */
package dk.meldenia.coopplus.core.logging.data.web;

import dagger.internal.Factory;

public final class RemoteLogDispatcher_Factory implements Factory<RemoteLogDispatcher> {
  @Override
  public RemoteLogDispatcher get() {
    return newInstance();
  }

  public static RemoteLogDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteLogDispatcher newInstance() {
    return new RemoteLogDispatcher();
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE, and JVM class
   * initialisation makes that happen once, so every caller shares one factory.
   */
  private static final class InstanceHolder {
    private static final RemoteLogDispatcher_Factory INSTANCE = new RemoteLogDispatcher_Factory();
  }
}
