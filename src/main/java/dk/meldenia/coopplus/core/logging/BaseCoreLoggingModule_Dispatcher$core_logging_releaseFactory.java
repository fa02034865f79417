/*
 * Supplies a BaseMockService by handing a RemoteLogDispatcher to the module's dispatcher$main
 * method. get() fetches the dispatcher from its provider each time it runs. The static method does
 * the same work for callers that already hold a dispatcher.
 */
package dk.meldenia.coopplus.core.logging;

import dk.meldenia.coopplus.core.logging.data.web.RemoteLogDispatcher;
import dk.meldenia.coopplus.core.persistence.mock.BaseMockService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory implements Factory<BaseMockService> {
  private final BaseCoreLoggingModule module;

  private final Provider<RemoteLogDispatcher> dispatcherProvider;

  public BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory(BaseCoreLoggingModule module, Provider<RemoteLogDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BaseMockService get() {
    // The dispatcher is pulled from its provider only here, not in the constructor, so creating
    // the factory does not create a dispatcher.
    return dispatcher$core_logging_release(module, dispatcherProvider.get());
  }

  public static BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory create(BaseCoreLoggingModule module, Provider<RemoteLogDispatcher> dispatcherProvider) {
    return new BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory(module, dispatcherProvider);
  }

  public static BaseMockService dispatcher$core_logging_release(BaseCoreLoggingModule instance, RemoteLogDispatcher dispatcher) {
    // checkNotNullFromProvides throws a NullPointerException if dispatcher$main returns null, so a
    // null never leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.dispatcher$main(dispatcher));
  }
}
