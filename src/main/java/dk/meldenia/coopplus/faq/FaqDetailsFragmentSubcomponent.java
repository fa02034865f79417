/*
 * Declares the Dagger AndroidInjector for FaqDetailsFragment, whose nested Builder is its injector
 * factory.
 */
package dk.meldenia.coopplus.faq;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.faq.details.FaqDetailsFragment;

public interface FaqDetailsFragmentSubcomponent extends AndroidInjector<FaqDetailsFragment> {
	interface Builder extends AndroidInjector.Factory<FaqDetailsFragment> {}
}
