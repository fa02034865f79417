/*
 * Supplies the set of GsonDeserializer adapters that RecipeGsonAdapters creates. get() calls
 * provideGsonAdapters, which asks the module's createTypeAdapters again on every call and returns
 * that set.
 */
package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.core.ws.gson.GsonDeserializer;

import java.util.Set;

public final class RecipesGsonAdaptersFactory implements dagger.internal.Factory<Set<GsonDeserializer>> {
    private final RecipeGsonAdapters module;

    public RecipesGsonAdaptersFactory(RecipeGsonAdapters module) {
        super();
        this.module = module;
    }

    public static RecipesGsonAdaptersFactory create(RecipeGsonAdapters module) {
        return new RecipesGsonAdaptersFactory(module);
    }

    public static Set<GsonDeserializer> provideGsonAdapters(RecipeGsonAdapters module) {
        Set<GsonDeserializer> adapters = module.createTypeAdapters();
        // A null set from the module fails here with a NullPointerException instead of being
        // handed on to whatever consumes the set.
        dagger.internal.Preconditions.checkNotNullFromProvides(adapters);
        return adapters;
    }

    @Override
    public Set<GsonDeserializer> get() {
        return provideGsonAdapters(this.module);
    }
}
