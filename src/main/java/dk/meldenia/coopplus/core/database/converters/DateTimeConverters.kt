package dk.meldenia.coopplus.core.database.converters

import androidx.room.TypeConverter
import dk.meldenia.coopplus.core.utils.extensions.formatInstant
import dk.meldenia.coopplus.core.utils.extensions.formatLocalDateTime
import dk.meldenia.coopplus.core.utils.extensions.parseInstant
import dk.meldenia.coopplus.core.utils.extensions.parseLocalDateTime
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime

/**
 * Room converters between the Instant and LocalDateTime types and text columns. A null value is stored as a NULL
 * column and read back as null.
 */
class DateTimeConverters {

    @TypeConverter
    fun formatDate(date: Instant?) = date?.let { it.formatInstant() }

    @TypeConverter
    fun formatTime(time: LocalDateTime?) = time?.let { it.formatLocalDateTime() }

    @TypeConverter
    fun parseDate(s: String?) = s?.let { it.parseInstant() }

    @TypeConverter
    fun parseTime(s: String?) = s?.let { it.parseLocalDateTime() }
}
