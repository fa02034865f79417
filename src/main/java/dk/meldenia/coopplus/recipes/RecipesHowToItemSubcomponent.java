/*
 * Declares an AndroidInjector subcomponent for NovoFragment, whose nested Builder acts as its
 * AndroidInjector.Factory.
 */
package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.recipes.injection.search.NovoFragment;

public interface RecipesHowToItemSubcomponent extends dagger.android.AndroidInjector<NovoFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<NovoFragment> {
    }
}
