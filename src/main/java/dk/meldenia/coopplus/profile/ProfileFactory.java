/*
 * Dagger factory for the dependency-free ProfileNavigation: the holder class creates one shared
 * factory lazily on the first getInstance call, while each get() builds a new object.
 */
package dk.meldenia.coopplus.profile;

public final class ProfileFactory implements dagger.internal.Factory<ProfileNavigation> {
  @Override
  public ProfileNavigation get() {
    return create();
  }

  public static ProfileFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static ProfileNavigation create() {
    return new ProfileNavigation();
  }

  private static final class SingletonHolder {
    private static final ProfileFactory INSTANCE = new ProfileFactory();
  }
}
