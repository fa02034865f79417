/*
 * Declares the Dagger AndroidInjector for FaqOverviewFragment, whose nested Builder is its
 * injector factory.
 */
package dk.meldenia.coopplus.faq;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.faq.overview.FaqOverviewFragment;

public interface FaqOverviewFragmentSubcomponent extends AndroidInjector<FaqOverviewFragment> {
	interface Builder extends AndroidInjector.Factory<FaqOverviewFragment> {}
}
