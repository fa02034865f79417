/*
 * A Dagger subcomponent that injects members into a SandboxButtonsFragment. Its nested factory
 * creates an injector for a given fragment instance.
 */
package dk.meldenia.coopplus.sandbox;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.sandbox.screens.SandboxButtonsFragment;

@Subcomponent
public interface SandboxButtonsSubcomponent extends AndroidInjector<SandboxButtonsFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SandboxButtonsFragment> {}
}
