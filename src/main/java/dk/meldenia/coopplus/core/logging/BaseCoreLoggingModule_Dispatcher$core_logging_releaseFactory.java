package dk.meldenia.coopplus.core.logging;

import dk.meldenia.coopplus.core.logging.data.web.RemoteLogDispatcher;
import dk.meldenia.coopplus.core.persistence.mock.BaseMockService;

import h.b.d;
import h.b.f_2;

import k.a.a;

/**
 * Exposes the module's dispatcher under the BaseMockService type, so consumers must request
 * BaseMockService, not RemoteLogDispatcher, to receive it.
 */
public final class BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory implements d<BaseMockService> {
  private final BaseCoreLoggingModule module;

  private final a<RemoteLogDispatcher> dispatcherProvider;

  public BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory(BaseCoreLoggingModule module, a<RemoteLogDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves dispatcherProvider on every call; this class keeps no cached result.
   */
  @Override
  public BaseMockService get() {
    return dispatcher$core_logging_release(module, dispatcherProvider.get());
  }

  public static BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory create(BaseCoreLoggingModule module, a<RemoteLogDispatcher> dispatcherProvider) {
    return new BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory(module, dispatcherProvider);
  }

  public static BaseMockService dispatcher$core_logging_release(BaseCoreLoggingModule instance, RemoteLogDispatcher dispatcher) {
    return f_2.e(instance.dispatcher$core_logging_release(dispatcher));
  }
}
