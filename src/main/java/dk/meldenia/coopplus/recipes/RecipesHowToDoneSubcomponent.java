/*
 * Declares an AndroidInjector subcomponent for FavoritesFragment, with a nested Builder serving as
 * its AndroidInjector.Factory.
 */
package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.recipes.favorites.FavoritesFragment;

public interface RecipesHowToDoneSubcomponent extends dagger.android.AndroidInjector<FavoritesFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<FavoritesFragment> {
    }
}
