/*
 * Supplies app-wide objects: a private SharedPreferences file under a fixed name, and a Gson
 * instance. provideTypeAdapters builds adapters for three threeten time types and two enums, and
 * provideDeserializers returns an empty set. provideGson registers every entry of both sets
 * against its type, then adds one exclusion strategy.
 */
package dk.meldenia.coopplus.core

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dk.meldenia.coopplus.core.persistence.GsonExclusionStrategy
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.ws.gson.GsonDeserializer
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter
import dk.meldenia.coopplus.core.ws.gson.LocalDateTimeTypeAdapter
import dk.meldenia.coopplus.core.ws.gson.LocalDateTypeAdapter
import dk.meldenia.coopplus.core.ws.gson.UTCTypeAdapter
import io.brivafen.gson.EnumTypeAdapter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class AppModule {

    fun provideAppPreferences(context: Context):  SharedPreferences{
        return context.getSharedPreferences(AppPreferenceQualifier, Context.MODE_PRIVATE)
    }

    fun provideGson(typeAdapters: Set<GsonTypeAdapter>, deserializers: Set<GsonDeserializer>): Gson {
        val builder = GsonBuilder()
        // Each entry is registered for its exact type only, using the pair that GsonTypeAdapter or
        // GsonDeserializer carries.
        typeAdapters.forEach{
            b -> builder.registerTypeAdapter(b.type, b.typeAdapter)
        }
        deserializers.forEach{
            b -> builder.registerTypeAdapter(b.type, b.deserializer)
        }
        // setExclusionStrategies applies the strategy both when writing JSON and when reading it.
        return builder.setExclusionStrategies(GsonExclusionStrategy()).create()
    }

    fun provideDeserializers(): Set<GsonDeserializer> {
        return setOf()
    }

    fun provideTypeAdapters(): Set<GsonTypeAdapter>
    {
        return setOf(

            UTCTypeAdapter().nullSafe().let {
                GsonTypeAdapter(org.threeten.bp.Instant::class.java, it)
            },
            LocalDateTypeAdapter().nullSafe().let {
                GsonTypeAdapter(LocalDate::class.java, it)
            },
            LocalDateTimeTypeAdapter().nullSafe().let {
                GsonTypeAdapter(LocalDateTime::class.java, it)
            },
            EnumTypeAdapter(RetailGroup.UNKNOWN).let{
                GsonTypeAdapter(RetailGroup::class.java, it)
            },
            EnumTypeAdapter(OfferCatalogue.UNKNOWN).let{
                GsonTypeAdapter(OfferCatalogue::class.java, it)
            }
        )
    }

    companion object {
        /**
         * MemberModule uses a second, separate preferences file.
         */
        const val AppPreferenceQualifier = "dk.meldenia.m16.shared_preferences_app"
    }
}
