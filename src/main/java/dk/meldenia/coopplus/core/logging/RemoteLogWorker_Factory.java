/*
 * Dagger factory that builds a new RemoteLogWorker on every get() from a Context, WorkerParameters
 * and RemoteLogManager, each drawn from its provider at call time, so no worker or argument is
 * kept between calls. newInstance() builds one directly from values already in hand.
 */
package dk.meldenia.coopplus.core.logging;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLogWorker_Factory implements Factory<RemoteLogWorker> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> parametersProvider;

  private final Provider<RemoteLogManager> managerProvider;

  public RemoteLogWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> parametersProvider, Provider<RemoteLogManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.parametersProvider = parametersProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RemoteLogWorker get() {
    // Arguments are resolved in constructor order: context, then parameters, then manager.
    return newInstance(contextProvider.get(), parametersProvider.get(), managerProvider.get());
  }

  public static RemoteLogWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> parametersProvider, Provider<RemoteLogManager> managerProvider) {
    return new RemoteLogWorker_Factory(contextProvider, parametersProvider, managerProvider);
  }

  public static RemoteLogWorker newInstance(Context context, WorkerParameters parameters,
      RemoteLogManager manager) {
    return new RemoteLogWorker(context, parameters, manager);
  }
}
