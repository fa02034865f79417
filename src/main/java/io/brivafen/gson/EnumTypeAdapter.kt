/*
 * Reads and writes one enum type through Gson's own enum adapter. Any name that adapter cannot map
 * becomes a fixed default constant, while JSON null stays null.
 */
package io.brivafen.gson

import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class EnumTypeAdapter<T : Enum<T>>(private val defaultValue: T) : TypeAdapter<T>() {
    /**
     * Built once from the default's runtime class without a Gson instance; reading a name that
     * matches no constant through it yields null.
     */
    private val valueAdapter: TypeAdapter<T> =
        TypeAdapters.ENUM_FACTORY.create(null, TypeToken.get(defaultValue.javaClass))

    override fun read(reader: JsonReader): T? {
        // A JSON null stays null; a null from the enum adapter falls back to the default.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        return valueAdapter.read(reader) ?: defaultValue
    }

    override fun write(writer: JsonWriter, value: T?) {
        valueAdapter.write(writer, value)
    }
}
