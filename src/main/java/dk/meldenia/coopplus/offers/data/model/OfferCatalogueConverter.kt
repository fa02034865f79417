package dk.meldenia.coopplus.offers.data.model

import dk.meldenia.coopplus.core.database.converters.EnumConverter
import dk.meldenia.coopplus.core.store.OfferCatalogue

/**
 * Enum converter for OfferCatalogue that passes UNKNOWN alongside the enum class.
 */
class OfferCatalogueConverter : EnumConverter<OfferCatalogue>(OfferCatalogue::class.java, OfferCatalogue.UNKNOWN) {

    // The Room converter names the leaflet DAO calls; a stored NULL stays null.
    fun toEnum(value: String?): OfferCatalogue? = value?.let(::fromString)

    fun toPrimitive(value: OfferCatalogue?): String? = value?.let(::toName)
}
