/*
 * Declares an AndroidInjector subcomponent for IngredientsFragment, whose nested Builder acts as
 * the matching AndroidInjector.Factory.
 */
package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsFragment;

public interface RecipesDetailsVideoSubcomponent extends dagger.android.AndroidInjector<IngredientsFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<IngredientsFragment> {
    }
}
