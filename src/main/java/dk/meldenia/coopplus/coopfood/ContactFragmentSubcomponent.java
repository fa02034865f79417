/*
 * Dagger Android injector for ContactFragment, created through the nested factory from the
 * fragment instance.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.contact.ContactFragment;

public interface ContactFragmentSubcomponent extends AndroidInjector<ContactFragment> {
  interface ContactFragmentSubcomponentBuilder extends AndroidInjector.Factory<ContactFragment> {
  }
}
