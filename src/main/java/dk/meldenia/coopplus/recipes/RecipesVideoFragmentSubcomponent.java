/*
 * Declares an AndroidInjector subcomponent for RecipesVideoFragment, whose nested Builder is the
 * matching AndroidInjector.Factory.
 */
package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.recipes.ui.details.video.RecipesVideoFragment;

public interface RecipesVideoFragmentSubcomponent extends dagger.android.AndroidInjector<RecipesVideoFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<RecipesVideoFragment> {
    }
}
