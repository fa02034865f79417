/*
 * A Gson adapter that reads a JSON string into a LocalDate and writes a LocalDate back as a
 * string. Both directions delegate the format to the parseLocalDate and formatLocalDate
 * extensions.
 */
package dk.meldenia.coopplus.core.ws.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import dk.meldenia.coopplus.core.utils.extensions.formatLocalDate
import dk.meldenia.coopplus.core.utils.extensions.parseLocalDate
import org.threeten.bp.LocalDate

/**
 * Custom [TypeAdapter] class converting [LocalDate] values to and from JSON strings.
 */
class LocalDateTypeAdapter : TypeAdapter<LocalDate>() {

  /**
   * The raw string goes to parseLocalDate untrimmed, unlike the date-time adapters.
   */
  override fun read(reader: JsonReader): LocalDate? =
      reader.nextString().parseLocalDate()

  override fun write(writer: JsonWriter, value: LocalDate) {
    writer.value(value.formatLocalDate())
  }
}
