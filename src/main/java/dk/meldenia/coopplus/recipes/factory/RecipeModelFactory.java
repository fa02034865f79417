/*
 * Stateless Dagger factory for DeepLinkResolver, shared through a holder class.
 */
package dk.meldenia.coopplus.recipes.factory;

public final class RecipeModelFactory implements dagger.internal.Factory<DeepLinkResolver> {

    public static RecipeModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DeepLinkResolver create() {
        return new DeepLinkResolver();
    }

    @Override public DeepLinkResolver get() {
        return create();
    }

    /**
     * The JVM initializes this class once, on the first getInstance call, so INSTANCE is created
     * lazily without locking.
     */
    private static final class InstanceHolder {

        private static final RecipeModelFactory INSTANCE =
            new RecipeModelFactory();
    }
}
