/*
 * A Dagger subcomponent that injects members into a SandboxInputFieldsFragment. Its nested factory
 * creates an injector for a given fragment instance.
 */
package dk.meldenia.coopplus.sandbox;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.sandbox.screens.SandboxInputFieldsFragment;

@Subcomponent
public interface SandboxInputFieldsSubcomponent extends AndroidInjector<SandboxInputFieldsFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SandboxInputFieldsFragment> {}
}
