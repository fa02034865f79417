/*
 * Stores enums by name; null and empty text both read back as null, while an unknown name makes
 * valueOf throw.
 */
package dk.meldenia.coopplus.core.database.converters

import androidx.room.TypeConverter

open class NullableEnumConverter<T : Enum<T>>(private val enumType: Class<T>) {

    @TypeConverter
    fun toEnum(s: String?): T? = if (s.isNullOrEmpty()) null else java.lang.Enum.valueOf(enumType, s)

    @TypeConverter
    fun toPrimitive(e: T?): String? = e?.name
}
