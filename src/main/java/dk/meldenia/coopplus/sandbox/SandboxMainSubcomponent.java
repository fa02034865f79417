/*
 * A Dagger subcomponent that injects members into a SandboxMainFragment. Its nested factory
 * creates an injector for a given fragment instance.
 */
package dk.meldenia.coopplus.sandbox;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.sandbox.screens.main.SandboxMainFragment;

@Subcomponent
public interface SandboxMainSubcomponent extends AndroidInjector<SandboxMainFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SandboxMainFragment> {}
}
