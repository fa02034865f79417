/*
 * A Dagger subcomponent that injects members into a SandboxMoneyFragment. Its nested factory
 * creates an injector for a given fragment instance.
 */
package dk.meldenia.coopplus.sandbox;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.sandbox.screens.SandboxMoneyFragment;

@Subcomponent
public interface SandboxMoneySubcomponent extends AndroidInjector<SandboxMoneyFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SandboxMoneyFragment> {}
}
