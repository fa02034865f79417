/*
 * Stateless Dagger factory for RecipeDestinations, kept as one shared instance through a holder
 * class. Every get or create call still builds a new RecipeDestinations.
 */
package dk.meldenia.coopplus.recipes.factory;

public final class RecipeDetailsFactory
    implements dagger.internal.Factory<RecipeDestinations> {

    public static RecipeDetailsFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static RecipeDestinations create() {
        return new RecipeDestinations();
    }

    @Override public RecipeDestinations get() {
        return create();
    }

    private static final class InstanceHolder {

        private static final RecipeDetailsFactory INSTANCE =
            new RecipeDetailsFactory();
    }
}
