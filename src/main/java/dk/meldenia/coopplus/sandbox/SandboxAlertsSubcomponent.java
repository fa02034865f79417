/*
 * A Dagger subcomponent that injects members into a SandboxAlertsFragment. Its nested factory
 * creates an injector for a given fragment instance.
 */
package dk.meldenia.coopplus.sandbox;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.sandbox.screens.SandboxAlertsFragment;

@Subcomponent
public interface SandboxAlertsSubcomponent extends AndroidInjector<SandboxAlertsFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SandboxAlertsFragment> {}
}
