/*
 * Separates printed offer catalogs into two formats, EPAPER and LEAFLET.
 */
package dk.meldenia.coopplus.offers.domain.models

enum class PrintedOfferCatalogType {
    EPAPER,
    LEAFLET
}
