package dk.meldenia.coopplus.core.navigation;

import android.content.Context;

import dk.meldenia.coopplus.core.navigation.shortcut.ShortcutReporter;

import h.b.d;
import h.b.f_2;

import k.a.a;

/**
 * The module instance is held directly rather than through a provider, so every get() uses the
 * same module.
 */
public final class NavigationModule_ProvideNavigatorFactory implements d<ShortcutReporter> {
  private final SaveStateHandlerFactory module;

  private final a<Context> contextProvider;

  public NavigationModule_ProvideNavigatorFactory(SaveStateHandlerFactory module,
      a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortcutReporter get() {
    // The context is fetched again on every call, while the module stays fixed.
    return provideNavigator(module, contextProvider.get());
  }

  public static NavigationModule_ProvideNavigatorFactory create(SaveStateHandlerFactory module,
      a<Context> contextProvider) {
    return new NavigationModule_ProvideNavigatorFactory(module, contextProvider);
  }

  /**
   * The navigator is whatever the module's createSaveStateHandler returns for the given context.
   * It goes through f_2.e before being returned.
   */
  public static ShortcutReporter provideNavigator(SaveStateHandlerFactory module, Context context) {
    ShortcutReporter navigator = module.createSaveStateHandler(context);
    f_2.e(navigator);
    return navigator;
  }
}
