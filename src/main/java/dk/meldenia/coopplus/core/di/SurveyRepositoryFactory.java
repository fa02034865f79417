/*
 * Makes SurveyDao injectable via DatabaseComponent.getSurvey(). The result passes through a null
 * check before get() or provideSurveyRepository returns it.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.survey.data.SurveyDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SurveyRepositoryFactory implements Factory<SurveyDao> {

    /**
     * Queried on every request; the factory keeps no DAO of its own.
     */
    private final DatabaseComponent component;

    public SurveyRepositoryFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static SurveyRepositoryFactory create(DatabaseComponent component) {
        return new SurveyRepositoryFactory(component);
    }

    public static SurveyDao provideSurveyRepository(DatabaseComponent component) {
        SurveyDao dao = component.getSurvey();
        // A null result throws a NullPointerException.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public SurveyDao get() {
        return provideSurveyRepository(component);
    }
}
