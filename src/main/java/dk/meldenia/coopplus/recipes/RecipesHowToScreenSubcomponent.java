/*
 * Declares an AndroidInjector subcomponent for SearchFragment, with a nested Builder that is its
 * AndroidInjector.Factory.
 */
package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.recipes.injection.details.SearchFragment;

public interface RecipesHowToScreenSubcomponent extends dagger.android.AndroidInjector<SearchFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<SearchFragment> {
    }
}
