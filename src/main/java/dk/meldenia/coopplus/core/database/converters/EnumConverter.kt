/*
 * Open Room converter storing an enum by name; an unknown name yields defaultValue, or rethrows
 * the lookup error when that is null.
 */
package dk.meldenia.coopplus.core.database.converters

import androidx.room.TypeConverter

open class EnumConverter<T : Enum<T>>(private val enumType: Class<T>, private val defaultValue: T? = null) {

    @TypeConverter
    fun fromString(value: String) = try {
        java.lang.Enum.valueOf(enumType, value)
    } catch (e : Exception) {
        defaultValue ?: throw e
    }

    @TypeConverter
    fun toName(value: T) = value.name
}
