package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.newsfeed.data.NewsFeedDao;
import h.b.d;
import h.b.f_2;

/**
 * Hands out the NewsFeedDao from DatabaseComponent.getNewsFeed.
 */
public final class NewsfeedRepositoryFactory implements d<NewsFeedDao> {
    private final DatabaseComponent component;

    public NewsfeedRepositoryFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static NewsfeedRepositoryFactory create(DatabaseComponent component) {
        return new NewsfeedRepositoryFactory(component);
    }

    /**
     * The component's instance is returned unchanged.
     */
    public static NewsFeedDao provideNewsfeedRepository(DatabaseComponent component) {
        NewsFeedDao dao = component.getNewsFeed();
        f_2.e(dao);
        return dao;
    }

    @Override
    public NewsFeedDao get() {
        // This class keeps nothing, so every call reaches the component.
        return provideNewsfeedRepository(component);
    }
}
