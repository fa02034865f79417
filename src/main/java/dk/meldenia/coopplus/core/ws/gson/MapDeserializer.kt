/*
 * Turns a JSON object into a Map<String, Any>. Strings and booleans are copied over and numbers
 * become Long or Double. Nested objects recurse through this same method, and arrays are handed to
 * the Gson context as List.
 */
package dk.meldenia.coopplus.core.ws.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class MapDeserializer : JsonDeserializer<Map<String, Any>> {

  private fun parseNumber(json: JsonElement): Number? {
    // "42" gives the Long 42, while "1.5" fails toLongOrNull and falls back to the Double 1.5.
    val longVal = json.asString.toLongOrNull()
    return longVal ?: json.asString.toDouble()
  }

  @Throws(JsonParseException::class)
  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Map<String, Any> {
    val convertedMap = mutableMapOf<String, Any>()
    // JSON null values match no branch, so their keys are left out of the map.
    json.asJsonObject.entrySet().forEach { (key, value) ->
      when {
        value.isJsonArray -> convertedMap[key] = context.deserialize(value, List::class.java)
        // The recursion keeps nested maps under the same number and null rules.
        value.isJsonObject -> convertedMap[key] = deserialize(value, Map::class.java, context)
        value.isJsonPrimitive -> when {
          value.asJsonPrimitive.isString -> convertedMap[key] = value.asJsonPrimitive.asString
          value.asJsonPrimitive.isBoolean -> convertedMap[key] = value.asJsonPrimitive.asBoolean
          value.asJsonPrimitive.isNumber -> parseNumber(value)?.let { convertedMap[key] = it }
        }
      }
    }
    return convertedMap
  }
}
