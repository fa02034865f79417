/*
 * Gives Dagger SurveyRepository instances built from a SurveyWebService, a SurveyDao and a
 * KeyValueStore, each taken from its provider when get runs.
 */
package dk.meldenia.coopplus.survey.data;

import dk.meldenia.coopplus.core.cache.KeyValueStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SurveyRepositoryFactory implements Factory<SurveyRepository> {
  private final Provider<SurveyWebService> webServiceProvider;

  private final Provider<SurveyDao> surveyDaoProvider;

  /**
   * Supplies the KeyValueStore handed to the repository as its third constructor argument.
   */
  private final Provider<KeyValueStore> executorsProvider;

  public SurveyRepositoryFactory(Provider<SurveyWebService> webServiceProvider,
      Provider<SurveyDao> surveyDaoProvider, Provider<KeyValueStore> executorsProvider) {
    this.webServiceProvider = webServiceProvider;
    this.surveyDaoProvider = surveyDaoProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public SurveyRepository get() {
    // Every call constructs a new SurveyRepository from the current provider values.
    return newInstance(webServiceProvider.get(), surveyDaoProvider.get(), executorsProvider.get());
  }

  public static SurveyRepositoryFactory create(Provider<SurveyWebService> webServiceProvider,
      Provider<SurveyDao> surveyDaoProvider, Provider<KeyValueStore> executorsProvider) {
    return new SurveyRepositoryFactory(webServiceProvider, surveyDaoProvider, executorsProvider);
  }

  /**
   * Builds the repository directly from ready values without providers, which is useful in tests.
   */
  public static SurveyRepository newInstance(SurveyWebService webService, SurveyDao surveyDao,
      KeyValueStore keyValueStore) {
    return new SurveyRepository(webService, surveyDao, keyValueStore);
  }
}
