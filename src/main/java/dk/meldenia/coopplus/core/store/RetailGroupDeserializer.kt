package dk.meldenia.coopplus.core.store

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Gson helper that maps a json string to the matching RetailGroup value.
 */

class RetailGroupDeserializer : JsonDeserializer<RetailGroup> {

    /**
     * No title is passed, so the Coop365 title override never applies. Unmatched strings give
     * UNKNOWN, not null.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext)
            = RetailGroup.fromName(json.asString)
}
