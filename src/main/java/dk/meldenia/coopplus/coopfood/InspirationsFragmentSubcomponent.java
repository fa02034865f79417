/*
 * Declares injection of InspirationsFragment via Dagger Android; its nested factory creates the
 * injector when given the fragment.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationsFragment;

public interface InspirationsFragmentSubcomponent extends AndroidInjector<InspirationsFragment> {
  interface InspirationsFragmentSubcomponentBuilder extends AndroidInjector.Factory<InspirationsFragment> {
  }
}
