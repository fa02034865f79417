/*
 * Holds a store's address parts and coordinates. Every field defaults to null, so Location() has
 * no data at all.
 */
package dk.meldenia.coopplus.stores.factory

data class Location(
    val country: String? = null,
    val city: String? = null,
    val street: String? = null,
    val streetNumber: String? = null,
    val postalCode: String? = null,
    val coordinates: Coordinates? = null
)
