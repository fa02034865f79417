/*
 * Gson deserializer mirroring the RecipeModel list version for RecipeSimpleModel: each array
 * element is parsed on its own and failures are left out of the result.
 */
package dk.meldenia.coopplus.recipes.data.ws

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import dk.meldenia.coopplus.recipes.model.RecipeSimpleModel
import java.lang.reflect.Type

/**
 * RecipeSimpleModelListDeserializer
 * Removes invalid recipes from deserialzing of recipe lists
 */
class RecipeSimpleModelListDeserializer : JsonDeserializer<List<RecipeSimpleModel>> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): List<RecipeSimpleModel> {
        // When json or context is null the result is an empty list.
        return json?.let { jsonNotNull ->
            context?.let { contextNotNull ->
                jsonNotNull.asJsonArray.mapNotNull {
                    // Only JsonParseException is caught; any other exception thrown while parsing
                    // an element propagates.
                    try {
                        contextNotNull.deserialize(it, RecipeSimpleModel::class.java)
                    } catch (e: JsonParseException) {
                        null
                    }
                }
            }
        } ?: listOf()
    }
}
