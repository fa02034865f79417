package dk.meldenia.coopplus.core.ws.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import dk.meldenia.coopplus.core.utils.extensions.formatInstant
import dk.meldenia.coopplus.core.utils.extensions.parseInstant
import org.threeten.bp.Instant

/**
 * Custom [TypeAdapter] class converting UTC timestamps to and from JSON strings.
 * Incoming values are cut to their first 23 characters before parsing.
 */
class UTCTypeAdapter : TypeAdapter<Instant>() {

  /**
   * Only the first 23 characters are parsed, so a 30-character value drops its last 7; a JSON null
   * makes nextString throw.
   */
  override fun read(reader: JsonReader): Instant? =
      reader.nextString().take(23).parseInstant()

  override fun write(writer: JsonWriter, value: Instant) {
    writer.value(value.formatInstant())
  }
}
