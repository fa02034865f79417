package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.recipes.ui.details.howto.HowToFragment;

/**
 * Typed to HowToFragment. The Builder must use the same type argument.
 */
public interface RecipesDetailsActivitySubcomponent extends dagger.android.b<HowToFragment> {
    public interface Builder extends dagger.android.b.a<HowToFragment> {
    }
}
