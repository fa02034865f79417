/*
 * Builds SuccessViewModel instances for Dagger from a StringResolver provider and a Navigator
 * provider. get takes one value from each, resolver first, and passes them to newInstance, which
 * calls the constructor.
 */
package dk.meldenia.coopplus.devicebinding.ui;

import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.devicebinding.Navigator;

public final class SuccessViewModelFactory implements dagger.internal.Factory<SuccessViewModel> {
  private final javax.inject.Provider<StringResolver> resourcesProvider;

  /**
   * Holds the Navigator provider, whose value is the second constructor argument.
   */
  private final javax.inject.Provider<Navigator> deviceBindingProvider;

  public SuccessViewModelFactory(javax.inject.Provider<StringResolver> resourcesProvider,
      javax.inject.Provider<Navigator> deviceBindingProvider) {
    this.resourcesProvider = resourcesProvider;
    this.deviceBindingProvider = deviceBindingProvider;
  }

  @Override
  public SuccessViewModel get() {
    return newInstance(resourcesProvider.get(), deviceBindingProvider.get());
  }

  public static SuccessViewModelFactory create(javax.inject.Provider<StringResolver> resourcesProvider,
      javax.inject.Provider<Navigator> deviceBindingProvider) {
    return new SuccessViewModelFactory(resourcesProvider, deviceBindingProvider);
  }

  public static SuccessViewModel newInstance(StringResolver resources,
      Navigator deviceBinding) {
    return new SuccessViewModel(resources, deviceBinding);
  }
}
