/*
 * Gson deserializer that parses each element of a recipe array as RecipeModel and keeps only those
 * that parse, so one malformed entry does not fail the list.
 */
package dk.meldenia.coopplus.recipes.data.ws

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import dk.meldenia.coopplus.recipes.model.RecipeModel
import java.lang.reflect.Type

/**
 * RecipeListDeserializer
 * Removes invalid recipes from deserialzing of recipe lists
 */
class RecipeListDeserializer : JsonDeserializer<List<RecipeModel>> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): List<RecipeModel> {
        // Null json or null context yields an empty list rather than an exception.
        return json?.let { jsonNotNull ->
            context?.let { contextNotNull ->
                jsonNotNull.asJsonArray.mapNotNull {
                    try {
                        contextNotNull.deserialize(it, RecipeModel::class.java)
                    } catch (e: JsonParseException) {
                        // Three elements with one unparseable give two recipes.
                        null
                    }
                }
            }
        } ?: listOf()
    }
}
