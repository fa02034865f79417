/*
 * Declares the injector that supplies a MemberChildFragment's dependencies, along with a factory
 * type for building it.
 */
package dk.meldenia.coopplus.profile.legacy;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.profile.legacy.child.MemberChildFragment;

public interface MemberChildFragmentSubcomponent extends AndroidInjector<MemberChildFragment> {
	public interface Builder extends AndroidInjector.Factory<MemberChildFragment> {

	}
}
