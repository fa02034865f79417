/*
 * Dagger factory for CreditViewModel holding five providers: dialog presenter, top-up repository,
 * navigator, the credit data use case and a string resolver. get() resolves them in that order and
 * builds a new view model on each call. create() merely stores the providers, and newInstance()
 * builds the view model from instances the caller supplies.
 */
package dk.meldenia.coopplus.prime.foodaccount.credit;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;
import javax.inject.Provider;

public final class CreditPresenterFactory implements Factory<CreditViewModel> {
  private final Provider<DialogPresenter> dialogManagerProvider;

  private final Provider<TopUpRepository> topUpRepositoryProvider;

  private final Provider<PrimeNavigator> navigatorProvider;

  private final Provider<GetCreditDataUseCase> creditUseCaseProvider;

  private final Provider<StringResolver> resourceProvider;

  public CreditPresenterFactory(
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<TopUpRepository> topUpRepositoryProvider,
      Provider<PrimeNavigator> navigatorProvider,
      Provider<GetCreditDataUseCase> creditUseCaseProvider,
      Provider<StringResolver> resourceProvider) {
    this.dialogManagerProvider = dialogManagerProvider;
    this.topUpRepositoryProvider = topUpRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.creditUseCaseProvider = creditUseCaseProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public CreditViewModel get() {
    // Resolution happens on each call, so two view models from this factory share a repository or
    // use case only if the matching provider returns the same object.
    return new CreditViewModel(
        dialogManagerProvider.get(),
        topUpRepositoryProvider.get(),
        navigatorProvider.get(),
        creditUseCaseProvider.get(),
        resourceProvider.get());
  }

  public static CreditPresenterFactory create(
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<TopUpRepository> topUpRepositoryProvider,
      Provider<PrimeNavigator> navigatorProvider,
      Provider<GetCreditDataUseCase> creditUseCaseProvider,
      Provider<StringResolver> resourceProvider) {
    // This only captures the providers; nothing is resolved until get() runs.
    return new CreditPresenterFactory(
        dialogManagerProvider,
        topUpRepositoryProvider,
        navigatorProvider,
        creditUseCaseProvider,
        resourceProvider);
  }

  /** Proxies {@link CreditViewModel#CreditViewModel(DialogPresenter, TopUpRepository, PrimeNavigator, GetCreditDataUseCase,
      StringResolver)}. */
  public static CreditViewModel newInstance(
      DialogPresenter dialogManager,
      TopUpRepository topUpRepository,
      PrimeNavigator navigator,
      GetCreditDataUseCase creditUseCase,
      StringResolver resourceProvider) {
    // The arguments keep the same positional order as in get(), and no provider is consulted.
    return new CreditViewModel(dialogManager, topUpRepository, navigator, creditUseCase, resourceProvider);
  }
}
