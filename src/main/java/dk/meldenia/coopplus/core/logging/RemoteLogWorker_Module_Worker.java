/*
 * Declares, inside a holder class that cannot be instantiated, a RemoteLogWorker subcomponent and
 * its factory, which creates an injector for a given instance.
 */
package dk.meldenia.coopplus.core.logging;

import dagger.android.AndroidInjector;

public abstract class RemoteLogWorker_Module_Worker {
  /**
   * The private constructor keeps the class from being instantiated; it only groups the nested
   * types.
   */
  private RemoteLogWorker_Module_Worker() {}

  public interface RemoteLogWorkerSubcomponent extends AndroidInjector {

    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {

      @Override
      AndroidInjector create(Object instance);
    }
  }
}
