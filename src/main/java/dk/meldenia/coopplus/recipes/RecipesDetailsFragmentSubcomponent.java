/*
 * Declares the AndroidInjector subcomponent for RecipesDetailsFragment, whose nested Builder is
 * the matching AndroidInjector.Factory.
 */
package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.recipes.ui.details.RecipesDetailsFragment;

public interface RecipesDetailsFragmentSubcomponent extends dagger.android.AndroidInjector<RecipesDetailsFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<RecipesDetailsFragment> {
    }
}
