/*
 * Supplies a CurrencyProvider by taking a StringResolver from its provider on each get() and
 * passing it to the AppModule's provideCurrencyProvider. The static provideReceiptStore runs the
 * same binding without a factory instance, and create builds the factory from the module and
 * provider.
 */
package dk.meldenia.coopplus.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.money.CurrencyProvider;
import dk.meldenia.coopplus.core.resources.StringResolver;
import javax.inject.Provider;

public final class ApiConfigFactory implements Factory<CurrencyProvider> {
  private final AppModule module;

  /**
   * Queried again on every get(), so any scoping of the StringResolver comes from this provider,
   * not from the factory.
   */
  private final Provider<StringResolver> apiConfigProvider;

  public ApiConfigFactory(AppModule module, Provider<StringResolver> apiConfigProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public CurrencyProvider get() {
    return provideReceiptStore(module, apiConfigProvider.get());
  }

  public static ApiConfigFactory create(AppModule module,
      Provider<StringResolver> apiConfigProvider) {
    return new ApiConfigFactory(module, apiConfigProvider);
  }

  public static CurrencyProvider provideReceiptStore(AppModule instance,
      StringResolver apiConfig) {
    // A null from the module fails here through Dagger's null check and never reaches the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyProvider(apiConfig));
  }
}
