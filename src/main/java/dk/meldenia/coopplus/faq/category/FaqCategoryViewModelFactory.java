/*
 * Builds FaqCategoryViewModel instances for Dagger from four providers: the FAQ repository, a
 * DialogPresenter, an FaqNavigator and a StringResolver. create wraps the providers in a new
 * factory. get takes one value from each provider and hands them to newInstance, which calls the
 * view model constructor in the same order.
 */
package dk.meldenia.coopplus.faq.category;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.faq.data.FaqRepository;
import dk.meldenia.coopplus.faq.di.FaqNavigator;

public final class FaqCategoryViewModelFactory implements dagger.internal.Factory<FaqCategoryViewModel> {
  private final javax.inject.Provider<FaqRepository> faqRepositoryProvider;

  private final javax.inject.Provider<DialogPresenter> dialogsProvider;

  /**
   * Holds the FaqNavigator provider, whose value is the third constructor argument.
   */
  private final javax.inject.Provider<FaqNavigator> faqAnalyticsProvider;

  /**
   * Holds the StringResolver provider, whose value is the fourth constructor argument.
   */
  private final javax.inject.Provider<StringResolver> appResourcesProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public FaqCategoryViewModelFactory(javax.inject.Provider<FaqRepository> faqRepositoryProvider,
      javax.inject.Provider<DialogPresenter> dialogsProvider, javax.inject.Provider<FaqNavigator> faqAnalyticsProvider,
      javax.inject.Provider<StringResolver> appResourcesProvider) {
    this.faqRepositoryProvider = faqRepositoryProvider;
    this.dialogsProvider = dialogsProvider;
    this.faqAnalyticsProvider = faqAnalyticsProvider;
    this.appResourcesProvider = appResourcesProvider;
  }

  @Override
  public FaqCategoryViewModel get() {
    return newInstance(faqRepositoryProvider.get(), dialogsProvider.get(), faqAnalyticsProvider.get(), appResourcesProvider.get());
  }

  public static FaqCategoryViewModelFactory create(
      javax.inject.Provider<FaqRepository> faqRepositoryProvider, javax.inject.Provider<DialogPresenter> dialogsProvider,
      javax.inject.Provider<FaqNavigator> faqAnalyticsProvider,
      javax.inject.Provider<StringResolver> appResourcesProvider) {
    return new FaqCategoryViewModelFactory(faqRepositoryProvider, dialogsProvider, faqAnalyticsProvider, appResourcesProvider);
  }

  public static FaqCategoryViewModel newInstance(FaqRepository faqRepository,
      DialogPresenter dialogs, FaqNavigator faqAnalytics, StringResolver appResources) {
    return new FaqCategoryViewModel(faqRepository, dialogs, faqAnalytics, appResources);
  }
}
