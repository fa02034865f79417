package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.recipes.ui.details.video.RecipesVideoFragment;

/**
 * Typed to RecipesVideoFragment. The Builder must use the same type argument.
 */
public interface RecipesVideoFragmentSubcomponent extends dagger.android.b<RecipesVideoFragment> {
    public interface Builder extends dagger.android.b.a<RecipesVideoFragment> {
    }
}
