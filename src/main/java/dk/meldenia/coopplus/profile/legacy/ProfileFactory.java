/*
 * Supplies ChildScreenNavigator instances. create returns one shared factory held lazily in
 * InstanceHolder, while get and newInstance build a new navigator on every call.
 */
package dk.meldenia.coopplus.profile.legacy;

import dagger.internal.Factory;

public final class ProfileFactory implements Factory<ChildScreenNavigator> {
  public static ProfileFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChildScreenNavigator newInstance() {
    return new ChildScreenNavigator();
  }

  @Override
  public ChildScreenNavigator get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ProfileFactory INSTANCE = new ProfileFactory();
  }
}
