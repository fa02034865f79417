/*
 * Builds MembershipLogEnhancer objects for dependency injection. get() takes a UserSession from
 * the held Provider and passes it to newInstance, which calls the MembershipLogEnhancer
 * constructor, so each get() call returns a new object.
 */
package dk.meldenia.coopplus.auth.factories;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.auth.user.UserSession;

import javax.inject.Provider;

public final class UserFactory implements Factory<MembershipLogEnhancer> {
    private final Provider<UserSession> userProvider;

    public UserFactory(Provider<UserSession> userProvider) {
        this.userProvider = userProvider;
    }

    public static UserFactory create(Provider<UserSession> userProvider) {
        return new UserFactory(userProvider);
    }

    /**
     * Creates an instance directly when a UserSession is already at hand, without going through a
     * Provider.
     */
    public static MembershipLogEnhancer newInstance(UserSession userRepository) {
        return new MembershipLogEnhancer(userRepository);
    }

    @Override
    public MembershipLogEnhancer get() {
        return newInstance(userProvider.get());
    }
}
