/*
 * Builds AnalyticsProperties objects for dependency injection. get() takes a UserSession from the
 * held Provider and passes it to newInstance, which calls the AnalyticsProperties constructor, so
 * each get() call returns a new object.
 */
package dk.meldenia.coopplus.auth.factories;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.auth.user.UserSession;

import javax.inject.Provider;

public final class SessionFactory implements Factory<AnalyticsProperties> {
    private final Provider<UserSession> userProvider;

    public SessionFactory(Provider<UserSession> userProvider) {
        this.userProvider = userProvider;
    }

    public static SessionFactory create(Provider<UserSession> userProvider) {
        return new SessionFactory(userProvider);
    }

    /**
     * Creates an instance directly when a UserSession is already at hand, without going through a
     * Provider.
     */
    public static AnalyticsProperties newInstance(UserSession userRepository) {
        return new AnalyticsProperties(userRepository);
    }

    @Override
    public AnalyticsProperties get() {
        return newInstance(userProvider.get());
    }
}
