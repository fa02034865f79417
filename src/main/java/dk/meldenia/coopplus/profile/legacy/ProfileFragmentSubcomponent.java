/*
 * Declares the injector that supplies a ProfileFragment's dependencies, along with a factory type
 * for building it.
 */
package dk.meldenia.coopplus.profile.legacy;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.profile.legacy.overview.ProfileFragment;

public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
  public interface Builder extends AndroidInjector.Factory<ProfileFragment> {

  }
}
