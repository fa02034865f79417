package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsFragment;

/**
 * Typed to IngredientsFragment. The Builder must use the same type argument.
 */
public interface RecipesDetailsVideoSubcomponent extends dagger.android.b<IngredientsFragment> {
    public interface Builder extends dagger.android.b.a<IngredientsFragment> {
    }
}
