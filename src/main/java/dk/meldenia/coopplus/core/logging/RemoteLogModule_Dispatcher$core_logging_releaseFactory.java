/*
 * Dagger factory that supplies the BaseDispatcher binding from RemoteLogModule. Each get() takes a
 * value from the RemoteLogDispatcher provider at call time and passes it to the module method;
 * nothing is cached here, so every call repeats both steps.
 */
package dk.meldenia.coopplus.core.logging;

import dk.meldenia.coopplus.core.network.dispatch.BaseDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteLogModule_Dispatcher$core_logging_releaseFactory implements Factory<BaseDispatcher> {
  private final RemoteLogModule module;

  private final Provider<RemoteLogDispatcher> dispatcherProvider;

  public RemoteLogModule_Dispatcher$core_logging_releaseFactory(RemoteLogModule module,
      Provider<RemoteLogDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BaseDispatcher get() {
    return dispatcher$core_logging_release(module, dispatcherProvider.get());
  }

  public static RemoteLogModule_Dispatcher$core_logging_releaseFactory create(
      RemoteLogModule module, Provider<RemoteLogDispatcher> dispatcherProvider) {
    return new RemoteLogModule_Dispatcher$core_logging_releaseFactory(module, dispatcherProvider);
  }

  public static BaseDispatcher dispatcher$core_logging_release(RemoteLogModule instance,
      RemoteLogDispatcher dispatcher) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null, so a null never reaches an injection site.
    return Preconditions.checkNotNull(instance.dispatcher$core_logging_release(dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
