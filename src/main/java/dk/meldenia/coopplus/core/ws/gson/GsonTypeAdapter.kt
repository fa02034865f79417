package dk.meldenia.coopplus.core.ws.gson

import com.google.gson.TypeAdapter
import java.lang.reflect.Type

/**
 * Class to keep a reference to the type together with the [TypeAdapter]
 */
data class GsonTypeAdapter(
  val type: Type,
  val typeAdapter: TypeAdapter<*>
)
