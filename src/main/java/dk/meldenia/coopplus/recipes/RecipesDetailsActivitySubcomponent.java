/*
 * Declares an AndroidInjector subcomponent for HowToFragment, with a nested Builder serving as its
 * AndroidInjector.Factory.
 */
package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.recipes.ui.details.howto.HowToFragment;

public interface RecipesDetailsActivitySubcomponent extends dagger.android.AndroidInjector<HowToFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<HowToFragment> {
    }
}
