/*
 * Builds TopUpViewModel objects for Dagger from five Providers: CardRepository, TopUpRepository,
 * PrimeNavigator, GetCreditDataUseCase and StringResolver. The GetCreditDataUseCase Provider may
 * itself be a GetCreditDataUseCaseFactory, in which case one get() here also builds a new use
 * case. create wraps the Providers in a factory, while newTopUpPresenter builds the view model
 * from ready instances.
 */
package dk.meldenia.coopplus.prime.foodaccount.topup;

import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.payment.data.card.CardRepository;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopUpPresenterFactory implements Factory<TopUpViewModel> {
  private final Provider<CardRepository> cardRepository;

  private final Provider<TopUpRepository> topUpRepository;

  /**
   * Supplies the PrimeNavigator, which is the third constructor argument.
   */
  private final Provider<PrimeNavigator> sessionManager;

  private final Provider<GetCreditDataUseCase> getCreditDataUseCase;

  /**
   * Supplies the StringResolver, which is the last constructor argument.
   */
  private final Provider<StringResolver> schedulerProvider;

  public TopUpPresenterFactory(
      Provider<CardRepository> cardRepository,
      Provider<TopUpRepository> topUpRepository,
      Provider<PrimeNavigator> sessionManager,
      Provider<GetCreditDataUseCase> getCreditDataUseCase,
      Provider<StringResolver> schedulerProvider) {
    this.cardRepository = cardRepository;
    this.topUpRepository = topUpRepository;
    this.sessionManager = sessionManager;
    this.getCreditDataUseCase = getCreditDataUseCase;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TopUpViewModel get() {
    // Resolves all five Providers on every call and returns a new view model each time. The
    // arguments are passed in field declaration order, which must match the constructor's
    // parameter list.
    return new TopUpViewModel(
        cardRepository.get(),
        topUpRepository.get(),
        sessionManager.get(),
        getCreditDataUseCase.get(),
        schedulerProvider.get());
  }

  public static TopUpPresenterFactory create(
      Provider<CardRepository> cardRepository,
      Provider<TopUpRepository> topUpRepository,
      Provider<PrimeNavigator> sessionManager,
      Provider<GetCreditDataUseCase> getCreditDataUseCase,
      Provider<StringResolver> schedulerProvider) {
    return new TopUpPresenterFactory(
        cardRepository, topUpRepository, sessionManager, getCreditDataUseCase, schedulerProvider);
  }

  public static TopUpViewModel newTopUpPresenter(
      CardRepository cardRepository,
      TopUpRepository topUpRepository,
      PrimeNavigator sessionManager,
      GetCreditDataUseCase getCreditDataUseCase,
      StringResolver schedulerProvider) {
    // Uses the same argument order as get(), but takes instances the caller has already resolved.
    return new TopUpViewModel(
        cardRepository, topUpRepository, sessionManager,
        getCreditDataUseCase, schedulerProvider);
  }
}
