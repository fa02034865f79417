/*
 * Dagger subcomponent that provides the AndroidInjector for SimpleContainerActivity; its nested
 * Factory creates that injector.
 */
package dk.meldenia.coopplus.ui;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.ui.screens.SimpleContainerActivity;

@Subcomponent
public interface SimpleContainerActivitySubcomponent extends AndroidInjector<SimpleContainerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimpleContainerActivity> {}
}
