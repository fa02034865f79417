/*
 * Dagger Android injector for the members of a CardSelectorFragment; its nested factory creates an
 * injector for a given fragment.
 */
package dk.meldenia.coopplus.core.di;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorFragment;

public interface CardSelectorFragmentInjector extends AndroidInjector<CardSelectorFragment> {

    interface CardSelectorFragmentBuilder extends AndroidInjector.Factory<CardSelectorFragment> {}
}
