/*
 * Room converters storing a List<String> as JSON text; a null list or null text passes through as
 * null in both directions.
 */
package dk.meldenia.coopplus.core.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListConverter {

    /**
     * Subclassing TypeToken keeps the List<String> type argument available at runtime for Gson.
     */
    class StringListTypeToken: TypeToken<List<String>>()

    @TypeConverter
    fun toJson(list: List<String>?): String? = list?.let { Gson().toJson(it) }

    @TypeConverter
    fun fromJson(s: String?): List<String>? {
        val type = StringListTypeToken().type

        return s?.let { Gson().fromJson<List<String>>(it, type) }
    }
}
