package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.survey.data.SurveyDao;
import h.b.d;
import h.b.f_2;

/**
 * Hands out the SurveyDao from DatabaseComponent.getSurvey.
 */
public final class SurveyRepositoryFactory implements d<SurveyDao> {

    private final DatabaseComponent component;

    public SurveyRepositoryFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static SurveyRepositoryFactory create(DatabaseComponent component) {
        return new SurveyRepositoryFactory(component);
    }

    /**
     * The component's instance is returned unchanged.
     */
    public static SurveyDao provideSurveyRepository(DatabaseComponent component) {
        SurveyDao dao = component.getSurvey();
        f_2.e(dao);
        return dao;
    }

    @Override
    public SurveyDao get() {
        // This class keeps nothing, so every call reaches the component.
        return provideSurveyRepository(component);
    }
}
