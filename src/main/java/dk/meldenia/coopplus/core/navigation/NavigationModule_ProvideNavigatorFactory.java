/*
 * Supplies a ShortcutReporter by asking a SaveStateHandlerFactory module to create one for a
 * Context. The module instance is held directly and reused for every call, while the Context comes
 * from a provider that get() asks again on each call.
 */
package dk.meldenia.coopplus.core.navigation;

import android.content.Context;

import dk.meldenia.coopplus.core.navigation.shortcut.ShortcutReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideNavigatorFactory implements Factory<ShortcutReporter> {
  private final SaveStateHandlerFactory module;

  private final Provider<Context> contextProvider;

  public NavigationModule_ProvideNavigatorFactory(SaveStateHandlerFactory module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A fresh Context is taken from the provider for every call. If the module returns null,
   * checkNotNullFromProvides throws a NullPointerException here rather than passing null on.
   */
  @Override
  public ShortcutReporter get() {
    return provideNavigator(module, contextProvider.get());
  }

  public static NavigationModule_ProvideNavigatorFactory create(SaveStateHandlerFactory module,
      Provider<Context> contextProvider) {
    return new NavigationModule_ProvideNavigatorFactory(module, contextProvider);
  }

  /**
   * The navigator is whatever the module's createSaveStateHandler returns for the given context.
   * It goes through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static ShortcutReporter provideNavigator(SaveStateHandlerFactory module, Context context) {
    ShortcutReporter navigator = module.createSaveStateHandler(context);
    Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
