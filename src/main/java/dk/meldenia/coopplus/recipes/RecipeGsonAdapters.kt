/*
 * Pairs the generic list types of the two recipe models with their custom list deserializers, so
 * Gson can be registered with them.
 */
package dk.meldenia.coopplus.recipes

import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.ws.gson.GsonDeserializer
import dk.meldenia.coopplus.recipes.data.ws.RecipeListDeserializer
import dk.meldenia.coopplus.recipes.data.ws.RecipeSimpleModelListDeserializer
import dk.meldenia.coopplus.recipes.model.RecipeModel
import dk.meldenia.coopplus.recipes.model.RecipeSimpleModel

class RecipeGsonAdapters {
    /**
     * Creates new deserializer instances on each call and returns a set of two entries, one per
     * list type.
     */
    fun createTypeAdapters(): Set<@JvmSuppressWildcards GsonDeserializer> {
        // The anonymous TypeToken subclass keeps the List type argument, which erasure would drop
        // from a plain class literal.
        val recipeSimpleModelListType = object : TypeToken<List<RecipeSimpleModel>>() {}.type
        val recipeSimpleModelListDeserializer = RecipeSimpleModelListDeserializer()

        val recipeListModelType = object : TypeToken<List<RecipeModel>>() {}.type
        val recipeModelDeserializer = RecipeListDeserializer()

        return setOf(
            GsonDeserializer(recipeSimpleModelListType, recipeSimpleModelListDeserializer),
            GsonDeserializer(recipeListModelType, recipeModelDeserializer)
        )
    }
}
