/*
 * Declares the Dagger AndroidInjector for FaqCategoryFragment, whose nested Builder is its
 * injector factory.
 */
package dk.meldenia.coopplus.faq;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.faq.category.FaqCategoryFragment;

public interface FaqCategoryFragmentSubcomponent extends AndroidInjector<FaqCategoryFragment> {
	interface Builder extends AndroidInjector.Factory<FaqCategoryFragment> {}
}
