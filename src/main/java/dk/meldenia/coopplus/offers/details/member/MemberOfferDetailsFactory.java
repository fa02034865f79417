/*
 * Supplies MemberOfferDetailsViewModel instances for Dagger from nine providers held in fields,
 * covering the user session, string resources, routing, dialogs, offer data and two use cases.
 * Each get() call draws one value from every provider and passes all nine to newInstance, which
 * calls the view model constructor in that same order. create() and the public constructor only
 * store the providers, so no dependency is resolved until get() runs.
 */
package dk.meldenia.coopplus.offers.details.member;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.offers.domain.usecases.MemberOfferById;
import dk.meldenia.coopplus.offers.domain.usecases.OffersRefreshUseCase;
import javax.inject.Provider;

/**
 * Names differ from types: domainProvider supplies OffersRepository, dataProvider supplies
 * ShoppingListOfferAdapter, domainUseCaseProvider supplies OffersRefreshUseCase,
 * domainRuleProvider supplies MemberOfferById, and settingsProvider supplies OffersTracker.
 */
public final class MemberOfferDetailsFactory implements Factory<MemberOfferDetailsViewModel> {
  /**
   * This is typed as the OffersRepository from the domain package, not the data.core one that the
   * leaflet and local details factories use.
   */
  private final Provider<OffersRepository> domainProvider;

  private final Provider<UserSession> userProvider;

  private final Provider<StringResolver> resourcesProvider;

  /**
   * repositoryProvider yields OffersRouter, not a repository.
   */
  private final Provider<OffersRouter> repositoryProvider;

  private final Provider<DialogPresenter> dialogsProvider;

  private final Provider<ShoppingListOfferAdapter> dataProvider;

  private final Provider<OffersRefreshUseCase> domainUseCaseProvider;

  private final Provider<MemberOfferById> domainRuleProvider;

  private final Provider<OffersTracker> settingsProvider;

  /**
   * The parameter order here is the order in which get() reads the fields and passes them on to
   * newInstance.
   */
  public MemberOfferDetailsFactory(Provider<OffersRepository> domainProvider,
      Provider<UserSession> userProvider, Provider<StringResolver> resourcesProvider,
      Provider<OffersRouter> repositoryProvider, Provider<DialogPresenter> dialogsProvider,
      Provider<ShoppingListOfferAdapter> dataProvider,
      Provider<OffersRefreshUseCase> domainUseCaseProvider,
      Provider<MemberOfferById> domainRuleProvider, Provider<OffersTracker> settingsProvider) {
    this.domainProvider = domainProvider;
    this.userProvider = userProvider;
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
    this.dialogsProvider = dialogsProvider;
    this.dataProvider = dataProvider;
    this.domainUseCaseProvider = domainUseCaseProvider;
    this.domainRuleProvider = domainRuleProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MemberOfferDetailsViewModel get() {
    // All nine types are distinct, so a reordered argument fails to compile instead of passing the
    // wrong dependency. Each call yields a new view model, because newInstance calls new.
    return newInstance(domainProvider.get(), userProvider.get(), resourcesProvider.get(), repositoryProvider.get(), dialogsProvider.get(), dataProvider.get(), domainUseCaseProvider.get(), domainRuleProvider.get(), settingsProvider.get());
  }

  public static MemberOfferDetailsFactory create(Provider<OffersRepository> domainProvider,
      Provider<UserSession> userProvider, Provider<StringResolver> resourcesProvider,
      Provider<OffersRouter> repositoryProvider, Provider<DialogPresenter> dialogsProvider,
      Provider<ShoppingListOfferAdapter> dataProvider,
      Provider<OffersRefreshUseCase> domainUseCaseProvider,
      Provider<MemberOfferById> domainRuleProvider, Provider<OffersTracker> settingsProvider) {
    return new MemberOfferDetailsFactory(domainProvider, userProvider, resourcesProvider, repositoryProvider, dialogsProvider, dataProvider, domainUseCaseProvider, domainRuleProvider, settingsProvider);
  }

  /**
   * Being static, this lets the view model be built from ready dependencies, with no Provider
   * involved.
   */
  public static MemberOfferDetailsViewModel newInstance(OffersRepository domain, UserSession user,
      StringResolver resources, OffersRouter repository, DialogPresenter dialogs,
      ShoppingListOfferAdapter data, OffersRefreshUseCase domainUseCase, MemberOfferById domainRule,
      OffersTracker settings) {
    return new MemberOfferDetailsViewModel(domain, user, resources, repository, dialogs, data, domainUseCase, domainRule, settings);
  }
}
