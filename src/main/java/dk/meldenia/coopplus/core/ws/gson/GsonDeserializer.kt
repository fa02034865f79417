package dk.meldenia.coopplus.core.ws.gson

import com.google.gson.JsonDeserializer
import java.lang.reflect.Type

/**
 * Class to keep a reference to the type together with the [JsonDeserializer]
 */
data class GsonDeserializer(
  val type: Type,
  val deserializer: JsonDeserializer<*>
)
