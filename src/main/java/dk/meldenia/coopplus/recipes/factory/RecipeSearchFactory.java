/*
 * Stateless Dagger factory for RecipeNavigator, shared through a holder class.
 */
package dk.meldenia.coopplus.recipes.factory;

public final class RecipeSearchFactory implements dagger.internal.Factory<RecipeNavigator> {

    public static RecipeSearchFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static RecipeNavigator create() {
        return new RecipeNavigator();
    }

    /**
     * Delegates to static create, so each call returns a new RecipeNavigator even though the
     * factory itself is shared.
     */
    @Override public RecipeNavigator get() {
        return create();
    }

    private static final class InstanceHolder {

        private static final RecipeSearchFactory INSTANCE =
            new RecipeSearchFactory();
    }
}
