/*
 * Dagger factory for FaqViewModel. Each get() call reads a StringResolver from navigatorProvider
 * and a FreemiumNavigator from freemiumProvider, then newInstance builds a new view model from
 * them. create only wraps the providers.
 */
package dk.meldenia.coopplus.freemium.wizard;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.freemium.flow.FreemiumNavigator;
import javax.inject.Provider;

public final class FaqViewModelFactory implements Factory<FaqViewModel> {
  private final Provider<StringResolver> navigatorProvider;

  private final Provider<FreemiumNavigator> freemiumProvider;

  public FaqViewModelFactory(Provider<StringResolver> navigatorProvider,
      Provider<FreemiumNavigator> freemiumProvider) {
    this.navigatorProvider = navigatorProvider;
    this.freemiumProvider = freemiumProvider;
  }

  public static FaqViewModelFactory create(Provider<StringResolver> navigatorProvider,
      Provider<FreemiumNavigator> freemiumProvider) {
    return new FaqViewModelFactory(navigatorProvider, freemiumProvider);
  }

  /**
   * Takes the resolver first and the navigator second, matching the order of the FaqViewModel
   * constructor.
   */
  public static FaqViewModel newInstance(StringResolver navigator, FreemiumNavigator freemium) {
    return new FaqViewModel(navigator, freemium);
  }

  @Override
  public FaqViewModel get() {
    return newInstance(navigatorProvider.get(), freemiumProvider.get());
  }
}
