/*
 * Declares a Dagger AndroidInjector for TutorialDialog, with a nested Builder that serves as its
 * factory.
 */
package dk.meldenia.coopplus.offers;

import dk.meldenia.coopplus.offers.presentation.summary.TutorialDialog;

public interface OffersInjectorSubcomponent extends dagger.android.AndroidInjector<TutorialDialog> {
    interface Builder extends dagger.android.AndroidInjector.Factory<TutorialDialog> {
    }
}
