/*
 * Makes NewsFeedDao injectable by forwarding to DatabaseComponent.getNewsFeed(). The factory keeps
 * only the component reference and repeats the lookup on each get().
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.newsfeed.data.NewsFeedDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsfeedRepositoryFactory implements Factory<NewsFeedDao> {
    private final DatabaseComponent component;

    public NewsfeedRepositoryFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static NewsfeedRepositoryFactory create(DatabaseComponent component) {
        return new NewsfeedRepositoryFactory(component);
    }

    public static NewsFeedDao provideNewsfeedRepository(DatabaseComponent component) {
        NewsFeedDao dao = component.getNewsFeed();
        // Rejects a null DAO with a NullPointerException, so no dependant is built with a null
        // NewsFeedDao.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public NewsFeedDao get() {
        return provideNewsfeedRepository(component);
    }
}
