/*
 * Dagger Android subcomponent that injects ProfileWebFragment, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package dk.meldenia.coopplus.profile;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.profile.web.ProfileWebFragment;

public interface ProfileWebFragmentSubcomponent extends AndroidInjector<ProfileWebFragment> {
  interface Builder extends AndroidInjector.Factory<ProfileWebFragment> { }
}
