package dk.meldenia.coopplus.core.ws.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import dk.meldenia.coopplus.core.utils.extensions.formatLocalDateTime
import dk.meldenia.coopplus.core.utils.extensions.parseLocalDateTime
import org.threeten.bp.LocalDateTime

/**
 * Custom [TypeAdapter] class converting [LocalDateTime] values to and from JSON strings.
 * Incoming values are cut to their first 19 characters before parsing.
 */
class LocalDateTimeTypeAdapter : TypeAdapter<LocalDateTime>() {

  /**
   * Only the first 19 characters are parsed, so a 24-character value drops its last 5; a JSON null
   * makes nextString throw.
   */
  override fun read(reader: JsonReader): LocalDateTime? =
      reader.nextString().take(19).parseLocalDateTime()

  override fun write(writer: JsonWriter, value: LocalDateTime) {
    writer.value(value.formatLocalDateTime())
  }
}
