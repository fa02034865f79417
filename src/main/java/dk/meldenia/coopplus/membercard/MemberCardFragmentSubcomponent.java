/*
 * Dagger Android subcomponent that injects a MemberCardFragment, with a nested Factory that
 * creates the injector.
 */
package dk.meldenia.coopplus.membercard;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.membercard.scanner.MemberCardFragment;

public interface MemberCardFragmentSubcomponent extends AndroidInjector<MemberCardFragment> {

    interface Factory extends AndroidInjector.Factory<MemberCardFragment> { }
}
