package dk.meldenia.coopplus.ui;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.ui.screens.SimpleContainerActivity;

/**
 * Dagger subcomponent that injects SimpleContainerActivity; its Factory creates an injector for
 * each activity instance.
 */
public interface SimpleContainerActivitySubcomponent extends AndroidInjector<SimpleContainerActivity> {
    interface Factory extends AndroidInjector.Factory<SimpleContainerActivity> {}
}
