/*
 * Declares the AndroidInjector subcomponent for RecipesMainFragment, whose nested Builder serves
 * as the matching AndroidInjector.Factory.
 */
package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.recipes.ui.main.RecipesMainFragment;

public interface RecipesMainFragmentSubcomponent extends dagger.android.AndroidInjector<RecipesMainFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<RecipesMainFragment> {
    }
}
