package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.recipes.ui.main.RecipesMainFragment;

/**
 * Typed to RecipesMainFragment. The Builder must use the same type argument.
 */
public interface RecipesMainFragmentSubcomponent extends dagger.android.b<RecipesMainFragment> {
    public interface Builder extends dagger.android.b.a<RecipesMainFragment> {
    }
}
