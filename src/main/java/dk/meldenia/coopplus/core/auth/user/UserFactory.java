/*
 * Supplies UserSession objects, which need no inputs; create returns one shared factory held in a
 * lazily loaded holder class, while get builds a new session on each call.
 */
package dk.meldenia.coopplus.core.auth.user;

public final class UserFactory implements dagger.internal.Factory<UserSession> {
  @Override
  public UserSession get() {
    return newInstance();
  }

  public static UserFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static UserSession newInstance() {
    return new UserSession();
  }

  private static final class SingletonHolder {
    private static final UserFactory INSTANCE = new UserFactory();
  }
}
