/*
 * Room converters storing a Map<String, Any> as JSON text through one companion Gson instance,
 * which every JsonConverter shares along with its Map and Instant adapters.
 */
package dk.meldenia.coopplus.core.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.ws.gson.MapDeserializer
import dk.meldenia.coopplus.core.ws.gson.UTCTypeAdapter
import org.threeten.bp.Instant

open class JsonConverter {

    companion object {
        private val gson: Gson = GsonBuilder()
                .registerTypeAdapter(Map::class.java, MapDeserializer())
                .registerTypeAdapter(Instant::class.java, UTCTypeAdapter())
                .create()
    }

    @TypeConverter
    fun toJson(map: Map<String, Any>): String = gson.toJson(map)

    @TypeConverter
    fun fromJson(value: String): Map<String, Any> {
        // Map::class.java alone loses its type arguments, so the Map<String, Any> type is built at
        // runtime and handed to Gson.
        val mapType = TypeToken.getParameterized(Map::class.java, String::class.java, Any::class.java)
        return gson.fromJson(value, mapType.type)
    }
}
