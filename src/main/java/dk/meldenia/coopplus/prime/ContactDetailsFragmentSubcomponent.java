/*
 * Declares a dagger.android injector for ContactDetailsFragment, with a nested Builder serving as
 * its AndroidInjector.Factory.
 */
package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.foodaccount.wizard.verification.ContactDetailsFragment;

public interface ContactDetailsFragmentSubcomponent extends AndroidInjector<ContactDetailsFragment> {
    interface Builder extends AndroidInjector.Factory<ContactDetailsFragment> {
    }
}
